// Stands in for the app's backend (which can't be had here): sign-in, passwords, users, roles, care homes,
// professional contacts, profile uploads and the app update check.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AuthRoutes {
    private AuthRoutes() {}

    /** Upload type the profile screen sends for the user's own picture; its files live under MyProfile/. */
    static final int PROFILE_UPLOAD_TYPE = 8;

    static void register(StubServer s) {
        final Store st = s.store;

        s.open("POST", "authentication/userLogin", r -> {
            String name = r.s("username"), pass = r.s("password");
            JsonObject u = byLogin(st, name);
            if (u == null || pass == null || !pass.equals(J.s(u, "Password")) || (J.get(u, "IsActive") != null && !J.b(u, "IsActive"))) {
                // The app reads no status field on this reply (LoginResult is {access_token, user}): a bad sign-in goes to its
                // error branch, which shows the error; a 200 with status:false would reach the screen as a sign-in with no user.
                r.status = 401;
                return J.obj("status", false, "message", "The username or password is incorrect.");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, J.s(u, "User_Id"));
            u.addProperty("DeviceToken", r.s("deviceToken"));
            u.addProperty("LastLogin", J.now());
            return J.obj("access_token", token, "token_type", "bearer", "expires_in", 86400, "user", loginUser(st, u));
        });

        s.open("GET", "user/forgotPassword/{Username}", r -> {
            JsonObject u = byLogin(st, r.p("Username"));
            if (u == null) return J.obj("status", false, "message", "No user is registered with that username.");
            String temp = "Tmp" + (100000 + (int) (Math.random() * 900000));
            u.addProperty("Password", temp);
            u.addProperty("ISFisrtTime", true);
            String email = J.s(u, "Email", "");
            st.insert("outbox", J.obj("To", email, "UserID", J.s(u, "User_Id"), "Subject", "Password reset",
                    "TemporaryPassword", temp, "Sent", J.now()));
            return J.obj("status", true, "message", "A temporary password has been sent to " + mask(email) + ".");
        });

        s.on("POST", "user/resetPassword", r -> {
            JsonObject u = st.user(r.s("UserID"));
            String pw = r.s("NewPassword");
            if (u == null) return J.fail("User not found.");
            if (pw == null || pw.trim().isEmpty()) return J.fail("The new password is required.");
            u.addProperty("Password", pw);
            u.addProperty("ISFisrtTime", false);
            return J.obj("status", true, "message", "Your password has been reset.", "data", "Password reset");
        });

        s.on("POST", "User/UpdateUserPassword", r -> {
            JsonObject u = st.user(r.s("UserID"));
            if (u == null) return J.fail("User not found.");
            if (!J.s(u, "Password", "").equals(r.s("CurrentPassword"))) return J.fail("The current password is incorrect.");
            String pw = r.s("NewPassword");
            if (pw == null || pw.isEmpty()) return J.fail("The new password is required.");
            if (!pw.equals(r.s("ConfirmPassword"))) return J.fail("The new password and its confirmation do not match.");
            u.addProperty("Password", pw);
            u.addProperty("ISFisrtTime", false);
            u.addProperty("ModifiedBy", r.s("ModifiedBy"));
            u.addProperty("ModifiedDate", J.now());
            return J.obj("status", true, "message", "Password changed successfully.", "data", "Password changed");
        });

        s.on("GET", "authentication/userLogout/{UserId}", r -> {
            String who = r.p("UserId");
            String bare = who == null ? null : who.replaceFirst("(?i)^bearer\\s+", "").trim();
            int dropped = 0;
            for (Iterator<Map.Entry<String, String>> it = st.tokens.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> e = it.next();
                if (e.getKey().equals(bare) || e.getKey().equals(r.token) || J.same(e.getValue(), who)) {
                    it.remove();
                    dropped++;
                }
            }
            return J.obj("status", true, "message", "Logged out", "data", String.valueOf(dropped));
        });

        s.on("GET", "User/getUserDetails/{UserId}", r -> {
            JsonObject u = st.user(r.p("UserId"));
            if (u == null) return J.obj("status", false, "message", "User not found.", "userDetails", null);
            JsonObject prof = J.obj("UserID", J.i(u, "User_Id"), "FK_RoleID", J.i(u, "FK_RoleID"), "UserName", J.s(u, "LoginUserName"),
                    "Password", null, "FirstName", J.s(u, "FirstName"), "LastName", J.s(u, "LastName"), "Email", J.s(u, "Email"),
                    "MobileNumber", J.s(u, "MobileNumber"), "JobTitle", J.s(u, "Designation"), "RoleName", st.roleName(J.s(u, "FK_RoleID")),
                    "UploadPath", J.s(u, "UploadPath", ""), "ActualFilename", J.s(u, "ActualFilename", ""),
                    "CreatedBy", 1, "CreatedDate", J.s(u, "CreatedDate", "2024-01-01T09:00:00"), "ModifiedBy", J.i(u, "ModifiedBy"),
                    "ModifiedDate", J.s(u, "ModifiedDate"), "IsActive", !J.has(u, "IsActive") || J.b(u, "IsActive"), "ISFisrtTime", J.b(u, "ISFisrtTime"));
            List<JsonElement> homes = new ArrayList<>();
            for (JsonObject h : careHomesOf(st, u)) {
                homes.add(J.obj("CareHomeID", J.i(h, "CareHomeID"), "CareHomeUserID", J.i(u, "User_Id") * 100 + J.i(h, "CareHomeID"),
                        "FK_UserID", J.i(u, "User_Id"), "LocationName", J.s(h, "LocationName"), "IsActive", true, "IsResponsible",
                        J.same(J.s(h, "CareHomeID"), J.s(u, "FK_CarehomeID")), "CreatedBy", 1, "CreatedDate", "2024-01-01T09:00:00",
                        "ModifiedBy", null, "ModifiedDate", null));
            }
            JsonArray one = new JsonArray();
            one.add(prof);
            return J.obj("message", "Success", "status", true, "userDetails",
                    J.obj("userId", J.s(u, "User_Id"), "userDetails", one, "careHomes", J.arr(homes)));
        });

        s.on("POST", "User/updateUser", r -> {
            JsonObject u = st.user(r.s("UserID"));
            if (u == null) return J.fail("User not found.");
            String[][] map = {{"FirstName", "FirstName"}, {"LastName", "LastName"}, {"Email", "Email"}, {"MobileNumber", "MobileNumber"},
                    {"JobTitle", "Designation"}, {"UserRole", "FK_RoleID"}};
            for (String[] m : map) if (r.s(m[0]) != null) u.addProperty(m[1], r.s(m[0]));
            JsonElement homes = J.get(r.body, "CareHomes");
            if (homes != null && homes.isJsonArray() && homes.getAsJsonArray().size() > 0) u.add("CareHomes", homes.deepCopy());
            u.addProperty("UserName", (J.s(u, "FirstName", "") + " " + J.s(u, "LastName", "")).trim());
            u.addProperty("ModifiedDate", J.now());
            return J.obj("status", true, "message", "Profile updated successfully.", "data", "Updated");
        });

        s.on("POST", "upload/GetUploadDetails", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject up : st.rows("uploads")) {
                if (J.same(J.s(up, "FK_UploadTypeID"), r.s("FK_UploadTypeID")) && J.same(J.s(up, "FK_ResidentId"), r.s("FK_ResidentId")) && J.b(up, "IsActive")) out.add(up);
            }
            return J.ok(J.obj("UploadDetails", J.arr(out)));
        });

        s.on("POST", "upload/UploadFile", r -> {
            if (r.uploads.isEmpty()) return J.obj("success", false, "path", "", "masterUploadID", "", "message", "No file was sent.");
            int type = J.toInt(r.f("UploadTypeId"));
            String owner = r.f("ResidentID");
            String folder = type == PROFILE_UPLOAD_TYPE ? "MyProfile" : "ResidentProfile";
            StubServer.Upload f = r.uploads.get(0);
            String name = st.putFile(folder, f.fileName, f.bytes);
            for (JsonObject old : st.rows("uploads")) {
                if (J.same(J.s(old, "FK_UploadTypeID"), type) && J.same(J.s(old, "FK_ResidentId"), owner)) old.addProperty("IsActive", false);
            }
            int id = st.nextId("uploads", "MasterUploadID");
            st.insert("uploads", J.obj("MasterUploadID", id, "FK_UploadTypeID", type, "FK_ResidentId", J.toInt(owner), "actualFileName", name,
                    "originalFileName", f.fileName, "CreatedBy", J.toInt(r.userId), "CreatedDate", J.now(), "ModifiedBy", J.toInt(r.userId),
                    "ModifiedDate", J.now(), "IsActive", true, "Folder", folder));
            if (type == PROFILE_UPLOAD_TYPE) {
                JsonObject u = st.user(owner);
                if (u != null) {
                    u.addProperty("UploadPath", name);
                    u.addProperty("ActualFilename", f.fileName);
                }
            } else {
                JsonObject res = st.resident(owner);
                if (res != null) res.addProperty("ProfilePic", name);
            }
            return J.obj("success", true, "path", name, "masterUploadID", String.valueOf(id), "message", "File uploaded successfully.");
        });

        s.on("POST", "upload/DeleteUploadDetails", r -> {
            JsonObject up = st.find("uploads", "MasterUploadID", r.s("MasterUploadID"));
            if (up == null || !J.b(up, "IsActive")) return J.fail("Upload not found.");
            up.addProperty("IsActive", false);
            st.files.remove(("fileimages/" + J.s(up, "Folder") + "/" + J.s(up, "actualFileName")).toLowerCase());
            JsonObject u = st.user(J.s(up, "FK_ResidentId"));
            if (u != null && J.i(up, "FK_UploadTypeID") == PROFILE_UPLOAD_TYPE && J.same(J.s(u, "UploadPath"), J.s(up, "actualFileName"))) {
                u.addProperty("UploadPath", "");
                u.addProperty("ActualFilename", "");
            }
            return J.obj("status", true, "message", "Deleted successfully.", "data", "Deleted");
        });

        s.on("GET", "User/getroles", r -> J.obj("status", true, "users", st.t("roles"), "message", "Success"));

        s.on("GET", "carehome/getRolePemrissionsByRoleID/{UserRoleID}", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : st.where("permissions", "RoleID", r.p("UserRoleID"))) {
                out.add(J.pick(p, "PermissionID", "ModuleID", "ModuleName", "CanWrite", "CanRead", "CanDelete"));
            }
            return J.named("permissions", J.arr(out));
        });

        s.on("GET", "user/getUsersByCarehomeID/{careHomeID}", r -> {
            JsonArray users = usersOfHome(st, r.p("careHomeID"), null);
            return J.obj("status", true, "data", users, "users", users, "message", "Success");
        });

        s.on("GET", "CareHome/getCareHomes/{carehomeid}/{userid}", r -> {
            JsonObject u = st.user(r.p("userid"));
            List<JsonObject> homes = u != null ? careHomesOf(st, u) : st.where("careHomes", "CareHomeID", r.p("carehomeid"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject h : homes) out.add(J.pick(h, "CareHomeID", "FK_CareHomeGroupID", "LocationName", "Address", "City", "Postcode", "PhoneNumber"));
            return J.named("homecares", J.arr(out));
        });

        s.on("GET", "User/getContactProfessionDetails/{CareHomeId}", r ->
                J.named("details", J.arr(new ArrayList<JsonElement>(st.where("contacts", "FK_CareHomeID", r.p("CareHomeId"))))));

        // The update check posts to an absolute URL: .../api/IsUpdateAvailable/<app name>/<version>/<platform>.
        s.open("POST", "api/IsUpdateAvailable/{App}/{Version}/{Platform}", r -> {
            List<JsonElement> newer = new ArrayList<>();
            boolean mandatory = false;
            for (JsonObject v : st.rows("appVersions")) {
                if (J.same(J.s(v, "appName"), r.p("App")) && J.same(J.s(v, "platform"), r.p("Platform"))
                        && compareVersions(J.s(v, "versionNumber"), r.p("Version")) > 0 && J.b(v, "isActive")) {
                    newer.add(v);
                    mandatory |= J.b(v, "isMandatory");
                }
            }
            return J.obj("updateAvailable", !newer.isEmpty(), "isMandatory", mandatory, "updateDetails", J.arr(newer));
        });

        // Not an app route: what the stand-in "sent" by mail (temporary passwords), for tests and the README.
        s.open("GET", "stub/outbox", r -> J.ok(st.t("outbox")));
    }

    static JsonObject byLogin(Store st, String name) {
        if (name == null) return null;
        for (JsonObject u : st.rows("users")) {
            if (name.trim().equalsIgnoreCase(J.s(u, "LoginUserName", "")) || name.trim().equalsIgnoreCase(J.s(u, "Email", ""))) return u;
        }
        return null;
    }

    /** The user as the sign-in reply carries it (LoginResponse's keys; every value present). */
    static JsonObject loginUser(Store st, JsonObject u) {
        return J.obj("User_Id", J.s(u, "User_Id"), "FirstName", J.s(u, "FirstName", ""), "LastName", J.s(u, "LastName", ""),
                "LoginUserName", J.s(u, "LoginUserName", ""), "UserName", st.userName(J.s(u, "User_Id")), "MobileNumber", J.s(u, "MobileNumber", ""),
                "FK_RoleID", J.s(u, "FK_RoleID", ""), "Designation", J.s(u, "Designation", ""), "FK_CarehomeID", J.s(u, "FK_CarehomeID", ""),
                "CarehomeGroup", J.i(u, "CarehomeGroup"), "UploadPath", J.s(u, "UploadPath", ""), "ActualFilename", J.s(u, "ActualFilename", ""),
                "ISFisrtTime", J.b(u, "ISFisrtTime"), "IsManualAlert", J.i(u, "IsManualAlert"));
    }

    static List<JsonObject> careHomesOf(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement ids = J.get(u, "CareHomes");
        for (JsonObject h : st.rows("careHomes")) {
            boolean in = J.same(J.s(h, "CareHomeID"), J.s(u, "FK_CarehomeID"));
            if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) in |= J.same(e, J.get(h, "CareHomeID"));
            if (in) out.add(h);
        }
        return out;
    }

    static boolean worksAt(Store st, JsonObject u, String careHomeId) {
        for (JsonObject h : careHomesOf(st, u)) if (J.same(J.s(h, "CareHomeID"), careHomeId)) return true;
        return false;
    }

    /** Staff of a care home in UsersResponse's shape; exceptId is left out (the asking user). */
    static JsonArray usersOfHome(Store st, String careHomeId, String exceptId) {
        JsonArray out = new JsonArray();
        for (JsonObject u : st.rows("users")) {
            if (!worksAt(st, u, careHomeId) || J.same(J.s(u, "User_Id"), exceptId)) continue;
            out.add(userRow(st, u));
        }
        return out;
    }

    static JsonObject userRow(Store st, JsonObject u) {
        return J.obj("UserID", J.s(u, "User_Id"), "UserName", st.userName(J.s(u, "User_Id")), "FirstName", J.s(u, "FirstName"),
                "LastName", J.s(u, "LastName"), "Email", J.s(u, "Email"), "MobileNumber", J.s(u, "MobileNumber"),
                "RoleName", st.roleName(J.s(u, "FK_RoleID")), "FK_RoleID", J.i(u, "FK_RoleID"), "IsActive", J.has(u, "IsActive") && !J.b(u, "IsActive") ? 0 : 1,
                "UploadPath", J.s(u, "UploadPath", ""), "ActualFilename", J.s(u, "ActualFilename", ""), "IsGroupContact", 0);
    }

    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? J.toInt(x[i]) : 0, q = i < y.length ? J.toInt(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static String mask(String email) {
        int at = email.indexOf('@');
        if (at <= 1) return "your registered email";
        return email.charAt(0) + "***" + email.substring(at);
    }
}
