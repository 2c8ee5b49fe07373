// Stands in for the app's backend (which can't be had here): alerts and notifications, staff messages
// (with media), QA tasks and the rota.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageRoutes {
    private MessageRoutes() {}

    static final String MEDIA_FOLDER = "MessageMedia";

    static void register(StubServer s) {
        final Store st = s.store;

        // ---- alerts ----
        s.on("GET", "notification/getNotificationAlert/{UserId}/{CarehomeID}", r ->
                J.ok(J.obj("NotificationAlert", alertsFor(st, r.p("UserId"), r.p("CarehomeID")))));

        s.on("POST", "notification/clearMarkAsResolved", r -> {
            String msg = resolve(st, r.body);
            return msg == null ? J.fail("Alert not found.") : J.obj("status", true, "message", msg, "data", msg);
        });

        s.on("GET", "notification/MarkAllAsRead/{LoginuserID}", r -> {
            String who = r.p("LoginuserID");
            for (JsonObject a : st.rows("alerts")) addTo(a, "ReadBy", who);
            return J.obj("status", true);
        });

        s.on("POST", "notification/SaveManualAlert", r -> {
            String title = r.s("Title");
            if (title == null || title.trim().isEmpty()) return J.obj("status", false, "message", "A title is required.");
            JsonArray to = new JsonArray();
            if (r.b("IsGroupMessage")) {
                JsonObject g = st.find("groups", "GroupID", r.s("GroupID"));
                if (g == null) return J.obj("status", false, "message", "Group not found.");
                for (JsonElement m : g.getAsJsonArray("Members")) to.add(m.getAsString());
            } else {
                JsonElement users = J.get(r.body, "Users");
                if (users != null && users.isJsonArray()) for (JsonElement u : users.getAsJsonArray()) to.add(u.getAsString());
            }
            if (to.size() == 0) return J.obj("status", false, "message", "Choose at least one recipient.");
            int id = st.nextId("alerts", "AlertID");
            JsonObject sender = st.user(r.s("LoginUserID"));
            st.insert("alerts", J.obj("AlertID", id, "AlertType", 2, "FK_MasterAlertID", 0, "AlertModule", "ManualAlert", "AlertTrigger", "Manual",
                    "AlertTitle", title, "AlertText", r.s("AlertDescription"), "ActionTimeLimit", null, "ActionTakenDatTime", null, "ActionTakenBy_UserID", null,
                    "IsEscalated", false, "IsActionTaken", false, "IsActive", true, "IsCleared", false, "IsResolved", false, "CreatedDate", J.now(),
                    "UploadPath", sender == null ? "" : J.s(sender, "UploadPath", ""), "ActualFilename", sender == null ? "" : J.s(sender, "ActualFilename", ""),
                    "SentBy", st.userName(r.s("LoginUserID")), "FK_CareHomeID", r.s("FK_CarehomeID"), "Recipients", to, "ReadBy", new JsonArray(), "ClearedBy", new JsonArray()));
            return J.obj("status", true);
        });

        s.on("POST", "notification/getUnClearMessages", r -> {
            int n = 0;
            for (JsonElement e : alertsFor(st, r.s("FK_RecipientID"), r.s("carehomeID"))) {
                JsonObject a = e.getAsJsonObject();
                if (!J.b(a, "IsCleared") && !J.b(a, "IsRead")) n++;
            }
            return J.obj("status", true, "messages", J.obj("AlertCount", n), "message", "Success");
        });

        // ---- messages ----
        s.on("POST", "notification/SaveMessage", r -> {
            String err = checkMessage(st, r.body, null);
            if (err != null) return J.fail(err);
            JsonObject m = saveMessage(st, r.body, null, null);
            return J.obj("status", true, "message", "Message sent.", "data", J.s(m, "messageID"));
        });

        s.on("POST", "notification/SaveMessageMedia", r -> media(st, r, r.f("careHomeID"), null));

        s.on("POST", "notification/GetMessages", r -> {
            String me = r.s("FK_SenderID"), other = r.s("FK_ReceiverID");
            boolean group = r.b("IsGroupMessage");
            List<JsonObject> conv = new ArrayList<>();
            for (JsonObject m : st.rows("messages")) if (inConversation(m, me, other, group)) conv.add(m);
            Collections.sort(conv, (a, b) -> J.s(b, "CreatedDateTime").compareTo(J.s(a, "CreatedDateTime")));
            List<JsonObject> page = J.page(conv, r.i("PageNumber"), r.i("PageSize"));
            Collections.reverse(page);
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject m : page) {
                String day = J.s(m, "CreatedDateTime").substring(0, 10);
                if (!days.containsKey(day)) days.put(day, new JsonArray());
                days.get(day).add(messageData(st, m, me));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                out.add(J.obj("date", d.getKey() + "T00:00:00", "objFamilyMessage", d.getValue(), "isSystemMessage", false, "isReadOnly", false));
            }
            return out;
        });

        s.on("GET", "notification/GetAllMessagesSummary/{FK_SenderID}/{IsClear}/true/{carehomeId}", r ->
                J.ok(summary(st, r.p("FK_SenderID"), r.p("carehomeId"), false)));

        s.on("GET", "notification/GetMessageContactList/{LoginUserId}/{FK_CareHomeID}", r -> {
            JsonArray users = AuthRoutes.usersOfHome(st, r.p("FK_CareHomeID"), r.p("LoginUserId"));
            for (JsonObject g : st.where("groups", "FK_CareHomeID", r.p("FK_CareHomeID"))) {
                users.add(J.obj("UserID", J.s(g, "GroupID"), "UserName", J.s(g, "GroupName"), "RoleName", "Group", "FK_RoleID", 0, "IsActive", 1,
                        "UploadPath", "", "ActualFilename", "", "IsGroupContact", 1));
            }
            return J.obj("status", true, "data", users, "users", users, "message", "Success");
        });

        s.on("GET", "notification/ClearNotificationMessage/{LoginUserId}/{FK_SenderID}/{IsGroup}/{IsFamilyMessage}", r -> {
            int n = markRead(st, r.p("LoginUserId"), r.p("FK_SenderID"), J.toBool(r.p("IsGroup")), Integer.MAX_VALUE);
            return J.obj("status", true, "message", "Messages marked as read.", "data", String.valueOf(n));
        });

        s.on("GET", "notification/GetAllMessagesGroup/{UserID}/{CarehomeID}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : st.where("groups", "FK_CareHomeID", r.p("CarehomeID"))) out.add(J.pick(g, "GroupID", "GroupName"));
            return J.ok(out);
        });

        // ---- tasks ----
        s.on("GET", "QA/getAllQATaskList/{userId}/{careHomeID}", r -> {
            int open = 0, progress = 0, done = 0;
            JsonArray updated = new JsonArray();
            for (JsonObject t : tasksFor(st, r.p("userId"), r.p("careHomeID"))) {
                int status = J.i(t, "Status");
                if (status == 3) done++;
                else if (status == 2) progress++;
                else open++;
                if (J.has(t, "ModifiedDate")) updated.add(task(st, t));
            }
            JsonArray counts = new JsonArray();
            counts.add(J.obj("NoOfcount", open + progress));
            counts.add(J.obj("NoOfcount", open));
            counts.add(J.obj("NoOfcount", progress));
            counts.add(J.obj("NoOfcount", done));
            JsonArray data = new JsonArray();
            data.add(J.obj("TaskDetails", updated, "count", counts));
            return J.obj("status", true, "data", data, "message", "Success");
        });

        s.on("POST", "QA/getViewAllTasksList", r -> {
            JsonObject q = J.copy(r.body); // the task search sends the stored token where the care home id goes
            q.addProperty("CareHomeID", OfflineRoutes.careHomeId(st, r.s("CareHomeID"), r));
            return J.obj("status", true, "data", taskList(st, q), "message", "Success");
        });

        s.on("POST", "QA/updateQAAction", r -> {
            JsonObject t = st.find("tasks", "ID", r.s("ID"));
            if (t == null) return J.obj("status", false, "internalAppointmentID", 0, "message", "Task not found.");
            int status = r.i("Status");
            if (status < 1 || status > 3) return J.obj("status", false, "internalAppointmentID", 0, "message", "Unknown task status.");
            boolean commentsChanged = !J.s(t, "AdditonalComments", "").equals(r.s("AdditonalComments") == null ? "" : r.s("AdditonalComments"));
            for (String k : new String[]{"Area", "ActionRequiredNotes", "AdditonalComments", "ActionType"}) if (r.s(k) != null) t.addProperty(k, r.s(k));
            t.addProperty("Status", status);
            t.addProperty("ModifiedDate", J.now());
            JsonObject who = st.user(r.s("CreatedBy"));
            st.insert("taskHistory", J.obj("HistoryID", st.nextId("taskHistory", "HistoryID"), "FK_ActionID", J.i(t, "ID"),
                    "TimelineHeader", statusName(st, status), "TimelineText", r.s("AdditonalComments"), "TaskID", J.s(t, "TaskID"),
                    "AreaDevelopement", J.s(t, "Area"), "ActionRequiredNotes", J.s(t, "ActionRequiredNotes"), "AssignedBy", J.s(t, "AssignedBy"),
                    "AssignedOn", J.s(t, "AssignedDate"), "CreatedBy", st.userName(r.s("CreatedBy")), "CreatedOn", J.now(), "IsActive", true,
                    "IsAdditonalCommentsChanged", commentsChanged, "UploadPath", who == null ? "" : J.s(who, "UploadPath", ""),
                    "ActualFilename", who == null ? "" : J.s(who, "ActualFilename", "")));
            return J.obj("status", true, "internalAppointmentID", J.i(t, "ID"), "message", "Task updated successfully.");
        });

        s.on("GET", "QA/getActionHistoryByActionID/{ID}", r -> {
            JsonObject t = st.find("tasks", "ID", r.p("ID"));
            if (t == null) return J.obj("status", false, "data", new JsonArray(), "message", "Task not found.");
            JsonArray out = new JsonArray();
            out.add(J.obj("TimelineHeader", "Assigned", "TimelineText", J.s(t, "ActionRequiredNotes"), "TaskID", J.s(t, "TaskID"), "AreaDevelopement", J.s(t, "Area"),
                    "ActionRequiredNotes", J.s(t, "ActionRequiredNotes"), "AssignedBy", J.s(t, "AssignedBy"), "AssignedOn", J.s(t, "AssignedDate"),
                    "CreatedBy", J.s(t, "AssignedBy"), "CreatedOn", J.s(t, "CreatedDate", J.s(t, "AssignedDate")), "IsActive", true,
                    "IsAdditonalCommentsChanged", false, "UploadPath", "", "ActualFilename", ""));
            for (JsonObject h : st.where("taskHistory", "FK_ActionID", r.p("ID"))) {
                JsonObject o = J.copy(h);
                o.remove("HistoryID");
                o.remove("FK_ActionID");
                out.add(o);
            }
            return J.obj("status", true, "data", out, "message", "Success");
        });

        s.on("GET", "QA/getICActionHistoryByICActionID/{ID}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : st.where("infectionControl", "ICActionID", r.p("ID"))) {
                JsonObject o = J.copy(h);
                o.remove("ICActionID");
                out.add(o);
            }
            return J.obj("status", true, "data", out, "message", out.size() == 0 ? "No history." : "Success");
        });

        // ---- rota ----
        s.on("POST", "Rota/getMyRotaPlan", r -> {
            Date at = J.parse(r.s("RotaDateTime"));
            Calendar cal = Calendar.getInstance();
            if (at != null) cal.setTime(at);
            cal.setFirstDayOfWeek(Calendar.SUNDAY); // the Sunday-to-Saturday week that holds the Monday asked for: the app pairs its rows by index with that week
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            JsonArray days = new JsonArray(), headers = new JsonArray(), staff = new JsonArray();
            List<Date> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                week.add(cal.getTime());
                days.add(J.obj("Dayname", J.fmt(cal.getTime(), "EEEE"), "Date", J.fmt(cal.getTime(), "yyyy-MM-dd'T'00:00:00")));
                headers.add(J.obj("HeaderText", J.fmt(cal.getTime(), "EEE dd/MM")));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            for (JsonObject u : st.rows("users")) {
                if (!J.same(J.s(u, "User_Id"), r.s("LoginID")) && !J.same(r.s("LoginID"), "0")) continue;
                if (!AuthRoutes.worksAt(st, u, r.s("CareHomeID"))) continue;
                JsonArray dayDetails = new JsonArray();
                double hours = 0;
                int shifts = 0;
                for (int i = 0; i < 7; i++) {
                    JsonArray alloc = new JsonArray();
                    for (JsonObject sh : st.where("rotaShifts", "UserID", J.s(u, "User_Id"))) {
                        if (J.i(sh, "Weekday") != (i == 0 ? 7 : i)) continue; // Weekday 1 is Monday, 7 Sunday
                        JsonObject a = J.copy(sh);
                        a.remove("UserID");
                        a.remove("Weekday");
                        a.addProperty("ShiftStaffAllocationID", J.i(u, "User_Id") * 10 + i + 1);
                        alloc.add(a);
                        if (!J.b(sh, "IsDayOffShift")) {
                            shifts++;
                            hours += hoursOf(J.s(sh, "ShiftStartTime"), J.s(sh, "ShiftEndTime"));
                        }
                    }
                    boolean off = alloc.size() == 0;
                    dayDetails.add(J.obj("Dayname", J.fmt(week.get(i), "EEEE"), "Date", J.fmt(week.get(i), "yyyy-MM-dd'T'00:00:00"), "IsDayOff", off ? 1 : 0,
                            "AllocatedStaff", alloc, "IsLeave", 0, "Leavetype", "", "IsHalfDayLeave", 0, "IsActive", true));
                }
                double contracted = Double.parseDouble(J.s(u, "ContractedHours", "37.5"));
                staff.add(J.obj("StaffPersonalInfoID", J.i(u, "User_Id"), "Staffname", st.userName(J.s(u, "User_Id")), "ContractedHours", J.s(u, "ContractedHours", "37.5"),
                        "AllocatedHours", hours, "TotalShifts", shifts, "AvailableHours", Math.max(0, contracted - hours), "IsOvertime", hours > contracted ? 1 : 0,
                        "OverTime", Math.max(0, hours - contracted), "DayDetails", dayDetails));
            }
            return J.ok(J.obj("Days", days, "Staff", staff, "HeaderText", headers));
        });
    }

    // ---- alerts ----
    static boolean listed(JsonObject o, String key, String who) {
        JsonElement a = J.get(o, key);
        if (a == null || !a.isJsonArray()) return false;
        for (JsonElement e : a.getAsJsonArray()) if (J.same(e, who)) return true;
        return false;
    }

    static void addTo(JsonObject o, String key, String who) {
        if (who == null || listed(o, key, who)) return;
        if (!(J.get(o, key) instanceof JsonArray)) o.add(key, new JsonArray());
        o.getAsJsonArray(key).add(who);
    }

    /** The alerts a user may see at a care home (their own, or every one with no recipient list), with their per-user flags. */
    static JsonArray alertsFor(Store st, String userId, String careHomeId) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = st.rows("alerts");
        Collections.sort(rows, (a, b) -> J.s(b, "CreatedDate", "").compareTo(J.s(a, "CreatedDate", "")));
        for (JsonObject a : rows) {
            if (careHomeId != null && J.has(a, "FK_CareHomeID") && !J.same(J.s(a, "FK_CareHomeID"), careHomeId)) continue;
            JsonElement to = J.get(a, "Recipients");
            if (to != null && to.isJsonArray() && to.getAsJsonArray().size() > 0 && !listed(a, "Recipients", userId)) continue;
            JsonObject o = J.copy(a);
            for (String k : new String[]{"Recipients", "ReadBy", "ClearedBy", "FK_CareHomeID"}) o.remove(k);
            o.addProperty("IsCleared", J.b(a, "IsCleared") || listed(a, "ClearedBy", userId));
            o.addProperty("IsRead", listed(a, "ReadBy", userId));
            out.add(o);
        }
        return out;
    }

    /** Type "c" clears the alert for that user, "m" marks it resolved (action taken) for everyone. */
    static String resolve(Store st, JsonObject body) {
        JsonObject a = st.find("alerts", "AlertID", J.s(body, "AlertId"));
        if (a == null) return null;
        String who = J.s(body, "UserID");
        if ("c".equalsIgnoreCase(J.s(body, "Type"))) {
            addTo(a, "ClearedBy", who);
            addTo(a, "ReadBy", who);
            return "Alert cleared.";
        }
        a.addProperty("IsResolved", true);
        a.addProperty("IsActionTaken", true);
        a.addProperty("ActionTakenDatTime", J.now());
        a.addProperty("ActionTakenBy_UserID", who);
        addTo(a, "ReadBy", who);
        return "Alert marked as resolved.";
    }

    // ---- messages ----
    static String checkMessage(Store st, JsonObject body, List<StubServer.Upload> files) {
        String text = J.s(body, "MessageText");
        if ((text == null || text.trim().isEmpty()) && (files == null || files.isEmpty())) return "The message is empty.";
        if (st.user(J.s(body, "FK_SenderID")) == null) return "Sender not found.";
        boolean group = J.b(body, "IsGroupMessage");
        if (group ? st.find("groups", "GroupID", J.s(body, "FK_ReceiverID")) == null : st.user(J.s(body, "FK_ReceiverID")) == null) return "Recipient not found.";
        return null;
    }

    static JsonObject saveMessage(Store st, JsonObject body, String careHomeId, JsonArray photos) {
        int id = st.nextId("messages", "messageID");
        String when = J.s(body, "CreatedDateTime");
        JsonObject m = J.obj("messageID", id, "FK_SenderID", J.s(body, "FK_SenderID"), "FK_ReceiverID", J.s(body, "FK_ReceiverID"),
                "IsGroupMessage", J.b(body, "IsGroupMessage"), "FK_LU_MessageType", J.i(body, "FK_LU_MessageType"), "MessageText", J.s(body, "MessageText", ""),
                "IsManintainceJob", J.b(body, "IsManintainceJob"), "careHomeID", careHomeId != null ? careHomeId : J.s(body, "careHomeID", J.s(body, "FK_CareHomeID")),
                "CreatedDateTime", J.parse(when) != null ? J.fmt(J.parse(when), J.TS) : J.now(), "IsActive", true,
                "ReadBy", new JsonArray(), "photos", photos == null ? new JsonArray() : photos);
        addTo(m, "ReadBy", J.s(body, "FK_SenderID"));
        return st.insert("messages", m);
    }

    /** SaveMessageMedia / SaveOfflineMessageMedia: the text fields arrive as multipart parts. */
    static JsonObject media(Store st, StubServer.Req r, String careHomeId, String when) {
        JsonObject body = new JsonObject();
        for (Map.Entry<String, String> e : r.form.entrySet()) body.addProperty(e.getKey(), e.getValue());
        String err = checkMessage(st, body, r.uploads);
        if (err != null) return J.obj("status", false, "messageID", "", "message", err);
        JsonArray photos = new JsonArray();
        for (StubServer.Upload f : r.uploads) {
            String name = st.putFile(MEDIA_FOLDER, f.fileName, f.bytes);
            photos.add(J.obj("fileName", name, "filePath", MEDIA_FOLDER + "/" + name));
        }
        if (when != null) body.addProperty("CreatedDateTime", when);
        JsonObject m = saveMessage(st, body, careHomeId, photos);
        return J.obj("status", true, "messageID", J.s(m, "messageID"), "message", "Message sent.");
    }

    static boolean inConversation(JsonObject m, String me, String other, boolean group) {
        if (group) return J.b(m, "IsGroupMessage") && J.same(J.s(m, "FK_ReceiverID"), other);
        if (J.b(m, "IsGroupMessage")) return false;
        return (J.same(J.s(m, "FK_SenderID"), me) && J.same(J.s(m, "FK_ReceiverID"), other))
                || (J.same(J.s(m, "FK_SenderID"), other) && J.same(J.s(m, "FK_ReceiverID"), me));
    }

    static JsonObject messageData(Store st, JsonObject m, String me) {
        Date at = J.parse(J.s(m, "CreatedDateTime"));
        JsonArray photos = J.get(m, "photos") == null ? new JsonArray() : J.get(m, "photos").getAsJsonArray();
        return J.obj("fK_MessageLinkID", J.i(m, "messageID"), "isNeedToSync", false, "receiverId", J.s(m, "FK_ReceiverID"), "isGroupMessage", J.b(m, "IsGroupMessage"),
                "isSystemMessage", false, "isReadOnly", false, "messageID", J.i(m, "messageID"), "messageText", J.s(m, "MessageText"),
                "fK_LU_MessageType", J.i(m, "FK_LU_MessageType"), "messageDate", J.s(m, "CreatedDateTime").substring(0, 10), "messageTime", J.fmt(at, "HH:mm"),
                "messageClass", J.same(J.s(m, "FK_SenderID"), me) ? "Send" : "Receive", "firstname", st.userName(J.s(m, "FK_SenderID")),
                "fK_SenderID", J.s(m, "FK_SenderID"), "isActive", J.b(m, "IsActive"), "isManintainceJob", J.b(m, "IsManintainceJob"),
                "imageCount", photos.size(), "photos", photos);
    }

    static boolean isMemberOf(Store st, String groupId, String userId) {
        JsonObject g = st.find("groups", "GroupID", groupId);
        return g != null && listed(g, "Members", userId);
    }

    /** One row per conversation (person or group) of the user, newest first, with the unread count. */
    static JsonObject summary(Store st, String me, String careHomeId, boolean camel) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>(), total = new LinkedHashMap<>();
        List<JsonObject> all = st.rows("messages");
        Collections.sort(all, (a, b) -> J.s(b, "CreatedDateTime").compareTo(J.s(a, "CreatedDateTime")));
        for (JsonObject m : all) {
            boolean group = J.b(m, "IsGroupMessage");
            String key;
            if (group) {
                if (!isMemberOf(st, J.s(m, "FK_ReceiverID"), me)) continue;
                key = "g" + J.s(m, "FK_ReceiverID");
            } else if (J.same(J.s(m, "FK_SenderID"), me)) key = "u" + J.s(m, "FK_ReceiverID");
            else if (J.same(J.s(m, "FK_ReceiverID"), me)) key = "u" + J.s(m, "FK_SenderID");
            else continue;
            if (!last.containsKey(key)) last.put(key, m);
            total.put(key, (total.containsKey(key) ? total.get(key) : 0) + 1);
            int u = !J.same(J.s(m, "FK_SenderID"), me) && !listed(m, "ReadBy", me) ? 1 : 0;
            unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + u);
        }
        JsonArray rows = new JsonArray();
        int unreadAll = 0;
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            JsonObject m = e.getValue();
            boolean group = e.getKey().startsWith("g");
            String otherId = e.getKey().substring(1);
            JsonObject other = group ? null : st.user(otherId);
            JsonObject g = group ? st.find("groups", "GroupID", otherId) : null;
            unreadAll += unread.get(e.getKey());
            Object[] kv = {"TotalCount", total.get(e.getKey()), "FK_MessageLinkID", J.i(m, "messageID"), "UnreadMessageCount", unread.get(e.getKey()),
                    "MessageText", J.s(m, "MessageText"), "MessageDateTime", J.s(m, "CreatedDateTime"),
                    "Username", group ? J.s(g, "GroupName") : st.userName(otherId), "UserId", otherId,
                    "FK_RoleID", other == null ? 0 : J.i(other, "FK_RoleID"), "MessageClass", J.same(J.s(m, "FK_SenderID"), me) ? "Send" : "Receive",
                    "UploadPath", other == null || J.s(other, "UploadPath", "").isEmpty() ? "" : "MyProfile/" + J.s(other, "UploadPath"),
                    "ActualFilename", other == null ? "" : J.s(other, "ActualFilename", ""), "IsGroupMessage", group, "IsSysemMessage", false,
                    "messageID", J.i(m, "messageID")};
            JsonObject row = J.obj(kv);
            if (camel) { // the offline sync (UserMessagesData) reads the same keys, with the conversation itself in DetailsConversation
                JsonArray conv = new JsonArray();
                for (JsonObject x : all) if (inConversation(x, me, otherId, group)) conv.add(messageData(st, x, me));
                row.add("DetailsConversation", conv);
                row.add("FamilyDetailsConversation", new JsonArray());
                row.add("MessageID", row.get("messageID"));
            }
            rows.add(row);
        }
        JsonArray count = new JsonArray();
        count.add(J.obj("TotalMessageCount", unreadAll));
        if (camel) return J.obj("UserMessagesData", rows, "FamilyMessagesData", new JsonArray(), "TotalMessageCount", count);
        return J.obj("MessagesData", rows, "TotalMessageCount", count);
    }

    private static String camel(String k) {
        if (k.startsWith("FK_")) return "fK_" + k.substring(3);
        return Character.toLowerCase(k.charAt(0)) + k.substring(1);
    }

    /** Marks as read, for the user, the messages of a conversation up to lastId; returns how many. */
    static int markRead(Store st, String me, String other, boolean group, int lastId) {
        int n = 0;
        for (JsonObject m : st.rows("messages")) {
            if (J.i(m, "messageID") > lastId || J.same(J.s(m, "FK_SenderID"), me)) continue;
            boolean in = group ? J.b(m, "IsGroupMessage") && J.same(J.s(m, "FK_ReceiverID"), other)
                    : !J.b(m, "IsGroupMessage") && J.same(J.s(m, "FK_SenderID"), other) && J.same(J.s(m, "FK_ReceiverID"), me);
            if (in && !listed(m, "ReadBy", me)) {
                addTo(m, "ReadBy", me);
                n++;
            }
        }
        return n;
    }

    // ---- tasks ----
    static List<JsonObject> tasksFor(Store st, String userId, String careHomeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.rows("tasks")) {
            if (!J.same(J.s(t, "FK_UserID"), userId)) continue;
            if (careHomeId != null && J.has(t, "FK_CareHomeID") && !J.same(J.s(t, "FK_CareHomeID"), careHomeId)) continue;
            if (J.has(t, "IsActive") && !J.b(t, "IsActive")) continue;
            out.add(t);
        }
        return out;
    }

    static List<JsonObject> deletedFor(Store st, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.rows("tasks")) if (J.same(J.s(t, "FK_UserID"), userId) && J.has(t, "IsActive") && !J.b(t, "IsActive")) out.add(t);
        return out;
    }

    static String statusName(Store st, int status) {
        JsonObject s = st.find("taskStatuses", "Status", status);
        return s == null ? "Status " + status : J.s(s, "StatusType");
    }

    static JsonObject task(Store st, JsonObject t) {
        JsonObject o = J.pick(t, "FK_UserID", "AssignedBy", "ID", "AdditonalComments", "Area", "ActionRequiredNotes", "Status", "AssignedDate",
                "CreatedDate", "ActionType", "IsPublished", "TaskID", "IsActive", "Reassigned");
        o.addProperty("StatusType", statusName(st, J.i(t, "Status")));
        return o;
    }

    /** Tasks of a user, filtered by status (0 = all), task id text and assigned-date range. */
    static JsonArray taskList(Store st, JsonObject q) {
        JsonArray out = new JsonArray();
        String from = J.day(J.s(q, "StartDate")), to = J.day(J.s(q, "EndDate")), text = J.s(q, "TaskID");
        int want = J.i(q, "Status"); // 0 all, 1-3 one status, 4 (the screen's "Select") open and in progress, 5 deleted
        for (JsonObject t : want == 5 ? deletedFor(st, J.s(q, "UserID")) : tasksFor(st, J.s(q, "UserID"), J.s(q, "CareHomeID"))) {
            if (want == 4 ? J.i(t, "Status") == 3 : want > 0 && want < 5 && J.i(t, "Status") != want) continue;
            String day = J.day(J.s(t, "AssignedDate"));
            if (from != null && day != null && day.compareTo(from) < 0) continue;
            if (to != null && day != null && day.compareTo(to) > 0) continue;
            if (text != null && !text.trim().isEmpty() && !text.trim().equals("0")
                    && !(J.s(t, "TaskID", "") + " " + J.s(t, "Area", "") + " " + J.s(t, "ActionRequiredNotes", "")).toLowerCase().contains(text.trim().toLowerCase())) continue;
            out.add(task(st, t));
        }
        return out;
    }

    static double hoursOf(String start, String end) {
        Date a = J.parse("2000-01-01T" + start + (start != null && start.length() == 5 ? ":00" : "")), b = J.parse("2000-01-01T" + end + (end != null && end.length() == 5 ? ":00" : ""));
        if (a == null || b == null) return 0;
        long min = (b.getTime() - a.getTime()) / 60000;
        if (min < 0) min += 1440;
        return min / 60.0;
    }
}
