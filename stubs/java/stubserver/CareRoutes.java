// Stands in for the app's backend (which can't be had here): residents, care plan, observations and incidents.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class CareRoutes {
    private CareRoutes() {}

    static void register(StubServer s) {
        final Store st = s.store;

        // ---- residents & care plan ----
        s.on("POST", "enquiry/getCareHomeApprovedEnquiryList", r -> {
            String word = r.s("SearchKeyWord");
            // FloorID is no filter: the app sends its care-home id (residents) or a page size (observations) there.
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject res : st.where("residents", "FK_CareHomeID", r.s("FK_CareHomeID"))) {
                if (word != null && !word.trim().isEmpty() && !fullName(res).toLowerCase().contains(word.trim().toLowerCase())
                        && !J.s(res, "RoomNumber", "").equalsIgnoreCase(word.trim())) continue;
                out.add(residentRow(st, res));
            }
            return J.named("enquiryList", J.arr(out));
        });

        s.on("GET", "enquiry/getResidentFloorList/{CareHomeID}", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : st.where("floors", "FK_CareHomeID", r.p("CareHomeID"))) out.add(J.pick(f, "FloorType", "FloorID"));
            return J.named("floorList", J.arr(out));
        });

        s.on("GET", "observation/GetResidentDetailsById/{ResidentId}", r -> {
            JsonObject res = st.resident(r.p("ResidentId"));
            if (res == null) return J.fail("Resident not found.");
            JsonArray one = new JsonArray();
            one.add(residentDetail(st, res));
            return J.ok(J.obj("EnquiryDetails", one));
        });

        s.on("GET", "observation/GetOverdueList/{EnquiryID}", r -> {
            JsonObject res = st.resident(r.p("EnquiryID"));
            return J.ok(res == null ? new JsonArray() : overdue(st, res));
        });

        s.on("GET", "pccp/getObservationIcons/{UserId}", r -> {
            JsonArray out = new JsonArray();
            JsonObject res = st.resident(r.p("UserId"));
            if (res != null) out.add(icons(st, res));
            return J.ok(J.obj("ObservationIconsData", out));
        });

        s.on("GET", "pccp/GetResidentNarrativeStory/{ResidentId}/{FK_CareHomeID}/{LoginUserID}", r ->
                J.ok(narrative(st, r.p("ResidentId"), r.p("LoginUserID"))));

        s.on("POST", "pccp/updateReadDate", r -> {
            JsonObject seg = st.find("narrative", "EventID", r.s("Event_Id"));
            if (seg == null) return J.obj("status", false, "message", "Care plan entry not found.");
            for (JsonObject m : st.where("readMarks", "EventID", r.s("Event_Id"))) {
                if (J.same(J.s(m, "UserID"), r.s("LoggedinUserId"))) return J.obj("status", true, "message", "Already marked as read.");
            }
            int id = st.nextId("readMarks", "ReadID");
            st.insert("readMarks", J.obj("ReadID", id, "EventID", r.i("Event_Id"), "UserID", r.i("LoggedinUserId"), "ReadDate", J.now()));
            return J.obj("status", true, "message", "Marked as read.");
        });

        s.on("GET", "pccp/downloadCareplanPDF/{careHomeID}/{residentID}/{loginId}", r -> {
            JsonObject res = st.resident(r.p("residentID"));
            if (res == null) return J.obj("status", false, "filePath", "", "message", "Resident not found.");
            List<String> lines = new ArrayList<>();
            lines.add("Care plan: " + fullName(res));
            for (JsonElement e : narrative(st, r.p("residentID"), r.p("loginId"))) {
                lines.add(J.s(e.getAsJsonObject(), "SegmentName") + ": " + J.s(e.getAsJsonObject(), "SimpleNarrativeText", ""));
            }
            String name = "CarePlan_" + J.s(res, "EnquiryID") + ".pdf";
            st.putFileAt("fileimages/CarePlanPdfFiles/" + name, pdf(lines));
            return J.obj("status", true, "filePath", "CarePlanPdfFiles/" + name, "message", "Success"); // opened as fileimages/<filePath>
        });

        // ---- observations ----
        s.on("GET", "observation/getObservationCategoryDetails/{CareHomeID}/{ResidentID}", r -> {
            JsonObject res = st.resident(r.p("ResidentID"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject c : categoriesOf(st, res)) {
                JsonObject o = J.copy(c);
                o.remove("FrequencyMinutes");
                if (res != null) {
                    String last = lastRecorded(st, res, c);
                    o.addProperty("ObservationID", observationId(res, c));
                    for (JsonObject sub : J.list(J.get(o, "SubCategoryDetails"))) sub.addProperty("ObservationID", String.valueOf(observationId(res, c)));
                    o.addProperty("LastObservationRecorded", last);
                    o.addProperty("NextObservationAt", J.fmt(nextDue(st, res, c), J.TS));
                    o.addProperty("ResidentName", fullName(res));
                    o.addProperty("Age", age(res));
                    o.addProperty("ResidentID", J.i(res, "EnquiryID"));
                    o.addProperty("ResidentStatus", J.s(res, "ResidentStatus"));
                    o.addProperty("ResidentStatusID", J.i(res, "ResidentStatusID"));
                }
                out.add(o);
            }
            return J.ok(J.arr(out));
        });

        s.on("POST", "observation/saveObservationRecording", r -> {
            String err = checkRecording(st, r.body);
            if (err != null) return J.obj("status", false, "recordingID", 0, "message", err);
            JsonObject rec = saveRecording(st, r.body, null, false);
            return J.obj("status", true, "recordingID", J.i(rec, "recordingID"), "message", "Observation saved successfully.");
        });

        s.on("POST", "observation/SaveObservationMultiRecording", r -> {
            List<JsonObject> items = J.list(J.get(r.body, "observationRecording"));
            if (items.isEmpty()) return J.obj("status", false, "recordingID", 0, "message", "No observation to save.");
            for (JsonObject it : items) {
                String err = checkRecording(st, it);
                if (err != null) return J.obj("status", false, "recordingID", 0, "message", err);
            }
            JsonObject head = multiLogHead(st, items.get(0), null);
            for (JsonObject it : items) saveRecording(st, it, J.s(head, "recordingID"), true);
            return J.obj("status", true, "recordingID", J.i(head, "recordingID"), "message", "Observations saved successfully.");
        });

        s.on("POST", "Upload/SaveObservationMedia", r -> {
            JsonObject rec = st.find("recordings", "recordingID", r.f("RecordingID"));
            if (rec == null) return J.obj("success", false, "masterUploadID", "", "message", "Recording not found.");
            if (r.uploads.isEmpty()) return J.obj("success", false, "masterUploadID", "", "message", "No file was sent.");
            List<String> ids = new ArrayList<>();
            for (StubServer.Upload f : r.uploads) {
                String name = f.fileName == null ? "media" : f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                String path = "ObservationRecording/" + J.s(rec, "recordingID") + "/" + name;
                st.putFileAt("fileimages/" + path, f.bytes);
                int id = st.nextId("recordingMedia", "recordingMediaID");
                ids.add(String.valueOf(id));
                st.insert("recordingMedia", J.obj("recordingMediaID", String.valueOf(id), "recordingID", J.s(rec, "recordingID"),
                        "residentID", J.s(rec, "FK_ResidentID"), "careHomeID", J.s(rec, "FK_CareHomeID", ""), "mediaType", r.f("FK_MediaType") == null ? "" : r.f("FK_MediaType"),
                        "fileName", name, "originalFileName", f.fileName, "filePath", path));
            }
            rec.addProperty("isImagesAvailable", true);
            return J.obj("success", true, "masterUploadID", String.join(",", ids), "message", "Media uploaded successfully.");
        });

        s.on("GET", "observation/getObservationDates/{FK_ResidentID}", r -> {
            TreeSet<String> days = new TreeSet<>(Collections.reverseOrder());
            for (JsonObject rec : recordingsOf(st, r.p("FK_ResidentID"))) days.add(J.s(rec, "CreatedDate").substring(0, 10));
            for (JsonObject o : st.where("orders", "FK_ResidentID", r.p("FK_ResidentID"))) days.add(J.s(o, "OrderDate"));
            JsonArray out = new JsonArray();
            for (String d : days) out.add(J.obj("observationDate", d + "T00:00:00"));
            return J.task(out);
        });

        s.on("GET", "observation/getObservationRecordingsByDate/{FK_ResidentID}/{date}/{selectedIds}", r -> {
            String day = J.day(r.p("date"));
            List<String> cats = new ArrayList<>();
            for (String c : (r.p("selectedIds") == null ? "" : r.p("selectedIds")).split("[,;]")) if (J.toInt(c) > 0) cats.add(c.trim());
            List<JsonObject> recs = new ArrayList<>();
            for (JsonObject rec : recordingsOf(st, r.p("FK_ResidentID"))) {
                if (day != null && !J.s(rec, "CreatedDate").startsWith(day)) continue;
                if (!cats.isEmpty() && !cats.contains(J.s(rec, "categoryID"))) continue;
                recs.add(rec);
            }
            JsonArray days = byDay(st, recs);
            KitchenRoutes.timelineOrders(st, r.p("FK_ResidentID"), day, days);
            return J.task(days);
        });

        s.on("GET", "observation/getObservationRecordings/{FK_ResidentID}/{pageNumber}/{pageSize}", r -> {
            JsonArray days = byDay(st, recordingsOf(st, r.p("FK_ResidentID")));
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : days) all.add(e);
            return J.ok(J.arr(J.page(all, r.pi("pageNumber"), r.pi("pageSize"))));
        });

        s.on("GET", "observation/GetRecordingMediaDetails/{FK_ResidentID}/{FK_RecordingID}", r -> {
            List<JsonElement> out = new ArrayList<>(); // RecordingMedia's wire keys
            for (JsonObject m : st.where("recordingMedia", "recordingID", r.p("FK_RecordingID"))) {
                out.add(J.obj("RecordingMediaID", J.s(m, "recordingMediaID"), "FK_RecordingID", J.s(m, "recordingID"), "FK_ResidentID", J.s(m, "residentID"),
                        "FK_CareHomeID", J.s(m, "careHomeID"), "FK_MediaType", J.s(m, "mediaType"), "FileName", J.s(m, "fileName"),
                        "OriginalFileName", J.s(m, "originalFileName"), "FilePath", J.s(m, "filePath")));
            }
            return J.ok(J.arr(out));
        });

        s.on("GET", "observation/getFluidObservationDetails/{ResidentID}/{RecordingId}", r -> {
            JsonArray out = new JsonArray();
            String today = J.fmt(new Date(), "yyyy-MM-dd");
            for (JsonObject rec : recordingsOf(st, r.p("ResidentID"))) {
                boolean wanted = J.toInt(r.p("RecordingId")) > 0 ? J.same(J.s(rec, "recordingID"), r.p("RecordingId"))
                        : J.same(J.s(rec, "FK_SubCategoryID"), J.s(st.seed, "FluidSubCategoryID")) && J.s(rec, "CreatedDate").startsWith(today);
                if (!wanted) continue;
                out.add(J.obj("RecordingID", J.i(rec, "recordingID"), "ResultValue", J.s(rec, "ResultValue"), "ResultValue1", J.s(rec, "UnitofMeasureValue"),
                        "RecordingValue", J.s(rec, "RecordingValue"), "AsPerIDDSILevel", J.b(rec, "AsPerIDDSILevel"), "FluidIDDSILevel", J.s(rec, "FluidIDDSILevel")));
            }
            return J.obj("status", true, "data", out);
        });

        s.on("GET", "observation/getOfferedObservationDetails/{ResidentID}/{CarehomeID}/{CategoryID}", r -> {
            JsonArray out = new JsonArray();
            String today = J.fmt(new Date(), "yyyy-MM-dd");
            for (JsonObject rec : recordingsOf(st, r.p("ResidentID"))) {
                if (!J.same(J.s(rec, "categoryID"), r.p("CategoryID")) || !J.s(rec, "CreatedDate").startsWith(today)) continue;
                out.add(J.obj("RecordingID", J.i(rec, "recordingID"), "FK_ResidentID", J.i(rec, "FK_ResidentID"), "FK_CareHomeID", J.i(rec, "FK_CareHomeID"),
                        "RecordingValue", J.s(rec, "RecordingValue"), "CreatedDate", J.s(rec, "CreatedDate"), "CreatedDateGMT", J.s(rec, "CreatedDate"),
                        "MealType", J.s(rec, "subcategoryName"), "DishNames", J.s(rec, "ResultValue"), "OfferedObservation", J.s(rec, "OfferedObservationId"),
                        "MealStatus", J.s(rec, "ResultValue")));
            }
            return J.obj("status", true, "data", out);
        });

        s.on("GET", "observation/getRepositioningDetails/{ResidentID}", r -> {
            JsonArray out = new JsonArray();
            String today = J.fmt(new Date(), "yyyy-MM-dd");
            for (JsonObject rec : recordingsOf(st, r.p("ResidentID"))) {
                if (J.same(J.s(rec, "categoryID"), J.s(st.seed, "RepositioningCategoryID")) && J.s(rec, "CreatedDate").startsWith(today)) out.add(master(st, rec));
            }
            return J.obj("status", true, "date", today + "T00:00:00", "data", out); // RepositioningData reads "data"
        });

        s.on("GET", "observation/getObservationPDFFile/{observationrecordingID}", r -> {
            JsonObject rec = st.find("recordings", "recordingID", r.p("observationrecordingID"));
            if (rec == null) return J.obj("status", false, "data", new JsonArray());
            List<String> lines = new ArrayList<>();
            lines.add(J.s(rec, "observationcategoryname") + " - " + st.residentName(J.s(rec, "FK_ResidentID")));
            lines.add("Recorded " + J.s(rec, "CreatedDate") + " by " + st.userName(J.s(rec, "CreatedBy")));
            List<String> shown = new ArrayList<>(); // each control's value as the form showed it; a multi-control recording has no ResultValue
            for (JsonObject c : J.list(J.get(rec, "controlDetails"))) shown.add(J.s(c, "ResultValueOffline", J.s(c, "ResultValue", "")));
            if (shown.isEmpty()) shown.add(J.s(rec, "ResultValue", ""));
            lines.add(J.s(rec, "subcategoryName", "") + ": " + String.join(", ", shown) + " " + J.s(rec, "RecordingValue", ""));
            String name = "Observation_" + J.s(rec, "recordingID") + ".pdf";
            st.putFileAt("fileimages/CarePlanPdfFiles/" + name, pdf(lines));
            JsonArray out = new JsonArray();
            out.add(J.obj("PdfFilename", name));
            return J.obj("status", true, "data", out);
        });

        s.on("POST", "observation/getUpcomingObservations", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject res : st.where("residents", "FK_CareHomeID", r.s("FK_CareHomeID"))) {
                if (J.toInt(r.s("FK_ResidentID")) > 0 && !J.same(J.s(res, "EnquiryID"), r.s("FK_ResidentID"))) continue;
                for (JsonElement e : schedule(st, res, false)) out.add(e);
            }
            return J.ok(J.obj("UpcomingObservations", out));
        });

        s.on("POST", "observation/getUpcomingEvents", r -> {
            JsonArray out = new JsonArray();
            Date now = new Date();
            for (JsonObject ev : st.where("upcomingEvents", "FK_CareHomeID", r.s("FK_CareHomeID"))) {
                Date at = eventDate(ev);
                if (at.before(now)) continue;
                out.add(J.obj("id", J.s(ev, "id"), "ResidentName", st.residentName(J.s(ev, "ResidentID")), "EventName", J.s(ev, "EventName"),
                        "EventDate", J.fmt(at, J.TS), "Timeleft", span(now, at)));
            }
            return J.ok(out);
        });

        // ---- incidents ----
        s.on("GET", "incidents/getIncidentLookup/{CareHomeID}", r -> {
            String home = r.p("CareHomeID");
            JsonObject lk = st.seedObj("incidentLookups");
            JsonArray staff = new JsonArray(), residents = new JsonArray(), managers = new JsonArray();
            for (JsonObject u : st.rows("users")) {
                if (!AuthRoutes.worksAt(st, u, home)) continue;
                staff.add(J.obj("UserID", J.s(u, "User_Id"), "UserName", st.userName(J.s(u, "User_Id"))));
                if (J.b(u, "IsManager")) managers.add(J.obj("ManagerName", st.userName(J.s(u, "User_Id")), "managerid", J.i(u, "User_Id")));
            }
            for (JsonObject res : st.where("residents", "FK_CareHomeID", home)) {
                residents.add(J.obj("EnquiryID", J.i(res, "EnquiryID"), "FK_CareHomeID", J.i(res, "FK_CareHomeID"), "Title", J.s(res, "Title", ""),
                        "FirstName", J.s(res, "FirstName"), "LastName", J.s(res, "LastName"), "PreferredName", J.s(res, "PreferredName", "")));
            }
            lk.add("StaffList", staff);
            lk.add("ResidentList", residents);
            lk.add("ManagerList", managers);
            return J.named("incidentLookups", lk);
        });

        s.on("POST", "incidents/DraftIncidents", r -> {
            int id = r.i("IncidentLogID");
            JsonObject inc = id > 0 ? st.find("incidents", "IncidentLogID", id) : null;
            if (id > 0 && inc == null) return J.obj("status", false, "incidents", "", "message", "Incident not found.");
            if (inc == null) {
                id = st.nextId("incidents", "IncidentLogID");
                inc = st.insert("incidents", J.obj("IncidentLogID", id, "CreatedDate", J.now()));
            }
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (!e.getKey().equals("IncidentLogID")) inc.add(e.getKey(), e.getValue().deepCopy());
            inc.addProperty("ModifiedDate", J.now());
            return J.obj("status", true, "incidents", String.valueOf(id),
                    "message", J.b(inc, "IsPublished") ? "Incident published successfully." : "Incident saved as draft.");
        });

        s.on("GET", "incidents/getIncidentLogByID/{incidentId}/{loginId}", r -> {
            JsonObject inc = st.find("incidents", "IncidentLogID", r.p("incidentId"));
            if (inc == null) return J.obj("status", false, "incidentObj", null, "message", "Incident not found.");
            JsonArray one = new JsonArray();
            one.add(incidentLog(st, inc));
            return J.named("incidentObj", J.obj("IncidentLog", one));
        });

        s.on("POST", "incidents/saveIncidentFromObservation", r -> {
            JsonObject rec = st.find("recordings", "recordingID", r.s("RecordingID"));
            JsonObject res = st.resident(r.s("ResidentID"));
            if (rec == null || res == null) return J.obj("residentObj", "", "status", false, "message", "Recording not found.");
            int id = st.nextId("incidents", "IncidentLogID");
            Date at = J.parse(J.s(rec, "CreatedDate"));
            JsonArray involved = new JsonArray();
            involved.add(J.obj("ResidentInvolvedID", id, "FK_IncidentLogID", id, "Fk_ResidentID", J.i(res, "EnquiryID"), "FK_CareHomeID", r.i("CarehomeID"),
                    "IsEscalateToFamily", 0, "FamilyMemberName", "", "Reason", "", "CreatedBy", r.i("LoginUserID"), "ModifiedBy", r.i("LoginUserID"),
                    "IsActive", 1, "IsImageAvailable", J.b(rec, "isImagesAvailable") ? 1 : 0, "recordingid", J.s(rec, "recordingID"), "residentName", fullName(res)));
            st.insert("incidents", J.obj("IncidentLogID", id, "Fk_CarehomeID", r.i("CarehomeID"), "DateofIncident", J.fmt(at, "yyyy-MM-dd"),
                    "TimeofIncidentHour", J.fmt(at, "HH"), "TimeofIncidentMinutes", J.fmt(at, "mm"),
                    "IncidentDescription", J.s(rec, "observationcategoryname", "") + ": " + J.s(rec, "ResultValue", ""),
                    "IncidentResidentInvolved", involved, "IsPublished", 0, "CreatedBy", r.i("LoginUserID"), "CreatedDate", J.now(), "RecordingID", J.i(rec, "recordingID")));
            rec.addProperty("FK_IncidentID", String.valueOf(id));
            return J.obj("residentObj", String.valueOf(id), "status", true, "message", "Incident created from the observation.");
        });

        s.on("POST", "observation/updateIncidentLogComments", r -> {
            JsonObject rec = st.find("recordings", "recordingID", r.s("recordingID"));
            if (rec == null) return J.obj("residentObj", "", "status", false, "message", "Recording not found.");
            rec.addProperty("incidentLogComments", r.s("IncidentLog_Comments"));
            return J.obj("residentObj", J.s(rec, "FK_IncidentID", ""), "status", true, "message", "Comments saved.");
        });
    }

    // ---- residents ----
    static String fullName(JsonObject res) { return (J.s(res, "FirstName", "") + " " + J.s(res, "LastName", "")).trim(); }

    static int age(JsonObject res) {
        Date dob = J.parse(J.s(res, "DateOfBirth"));
        if (dob == null) return J.i(res, "Age");
        Calendar b = Calendar.getInstance(), n = Calendar.getInstance();
        b.setTime(dob);
        int a = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) a--;
        return a;
    }

    /** HomeEnquiryList's shape, with the derived fields (overdue count, last observation, today's fluid intake). */
    static JsonObject residentRow(Store st, JsonObject res) {
        JsonObject o = J.copy(res);
        o.remove("Icons");
        o.remove("Categories");
        o.addProperty("FullName", fullName(res));
        o.addProperty("Age", String.valueOf(age(res)));
        o.addProperty("OverDue", overdue(st, res).size());
        JsonObject last = null;
        for (JsonObject rec : recordingsOf(st, J.s(res, "EnquiryID"))) if (last == null) last = rec;
        o.addProperty("LastUpdated", last == null ? null : J.s(last, "CreatedDate"));
        o.addProperty("LastObservationUser", last == null ? null : st.userName(J.s(last, "CreatedBy")));
        o.addProperty("RoleName", last == null ? null : st.roleName(J.s(st.user(J.s(last, "CreatedBy")), "FK_RoleID")));
        o.addProperty("FluidIntake", String.valueOf(fluidToday(st, res)));
        return o;
    }

    /** EnquiryDetailsModel wire key ← resident key, for ResidentDetail (the profile shows LegalPowerOfAttorney1 as the next of kin, ModifiedDate as its date). */
    private static final String[] DETAIL = {"EnquiryID", "EnquiryID", "FK_CareHomeID", "FK_CareHomeID", "Title", "Title", "TitleDescription", "Title",
            "FirstName", "FirstName", "LastName", "LastName", "PreferredName", "PreferredName", "LikesToBeKnownAs", "PreferredName", "FK_LU_GenderID", "FK_LU_GenderID",
            "GenderName", "Gender", "CareNeed", "CareNeed", "DateOfBirth", "DateOfBirth", "Religion", "Religion", "TelephoneNumber", "TelephoneNumber",
            "MobileNumber", "MobileNumber", "Email", "Email", "NextOfKin", "NextOfKin", "NextOfKinTelephoneNumber", "NextOfKinTelephoneNumber",
            "LegalPowerOfAttorney", "LegalPowerOfAttorney", "LegalPowerOfAttorney1", "NextOfKin", "NHSNumber", "NHSNumber",
            "HospitalNumber", "HospitalNumber", "MadicalHistory", "MedicalHistory", "Allergies", "Allergies", "Phobias", "Phobias", "CurrentGP", "CurrentGP",
            "Additionalnotes", "Notes", "FirstLanguage", "FirstLanguage", "RoomNumber", "RoomNumber", "ResidentStatus", "ResidentStatus",
            "HospitalAdmissionDate", "HospitalAdmissionDate", "HospitialReasons", "HospitialReasons", "CreatedDate", "AdmissionDate",
            "ModifiedDate", "ModifiedDate", "FK_LU_CareNeedID", "FK_LU_CareNeedID", "FK_LU_FundingID", "FK_LU_FundingID", "Notes", "Notes",
            "EnquiryStatus", "Status", "FK_LU_EnquiryStatusID", "StatusId"};

    /** ResidentDetail (EnquiryDetailsModel's wire keys). */
    static JsonObject residentDetail(Store st, JsonObject res) {
        JsonObject home = st.find("careHomes", "CareHomeID", J.s(res, "FK_CareHomeID")), o = new JsonObject();
        for (int i = 0; i < DETAIL.length; i += 2) o.addProperty(DETAIL[i], J.s(res, DETAIL[i + 1]));
        String age = String.valueOf(age(res));
        JsonObject more = J.obj("carehomename", home == null ? "" : J.s(home, "LocationName"), "POALabelName", J.s(res, "POALabelName", "Power of attorney"),
                "DNAPRInPlace", J.b(res, "DNAR") ? "Yes" : "No", "Age", age, "Age1", age, "OverDue", String.valueOf(overdue(st, res).size()),
                "ResidentStatusID", J.i(res, "ResidentStatusID"), "IsActive", "1");
        for (Map.Entry<String, JsonElement> e : more.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** ResidentCareItems (the icon flags), with the fluid target and today's intake. */
    static JsonObject icons(Store st, JsonObject res) {
        JsonObject o = J.copy(J.get(res, "Icons") != null && J.get(res, "Icons").isJsonObject() ? J.get(res, "Icons").getAsJsonObject() : null);
        o.addProperty("residentID", J.i(res, "EnquiryID"));
        o.addProperty("tagetFluidml", J.s(res, "TargetFluidLimit", ""));
        o.addProperty("consumedInTake", String.valueOf(fluidToday(st, res)));
        o.addProperty("FulidIntakeValue", String.valueOf(fluidToday(st, res)));
        if (J.has(res, "DateOfBirth")) o.addProperty("Birthday", J.s(res, "DateOfBirth").substring(5, 10).equals(J.fmt(new Date(), "MM-dd")));
        return o;
    }

    static JsonArray narrative(Store st, String residentId, String userId) {
        JsonArray out = new JsonArray();
        for (JsonObject seg : st.where("narrative", "ResidentID", residentId)) {
            JsonObject o = J.copy(seg);
            JsonObject mark = null;
            for (JsonObject m : st.where("readMarks", "EventID", J.s(seg, "EventID"))) if (J.same(J.s(m, "UserID"), userId)) mark = m;
            o.addProperty("id", J.s(seg, "EventID"));
            o.addProperty("residentId", residentId);
            o.addProperty("ReadID", mark == null ? 0 : J.i(mark, "ReadID"));
            o.addProperty("IsReadButtonVisible", mark == null);
            out.add(o);
        }
        return out;
    }

    // ---- observation schedule ----
    static List<JsonObject> categoriesOf(Store st, JsonObject res) {
        JsonElement ids = res == null ? null : J.get(res, "Categories");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.rows("observationCategories")) {
            boolean in = ids == null || !ids.isJsonArray();
            if (!in) for (JsonElement e : ids.getAsJsonArray()) in |= J.same(e, J.get(c, "ObservationCategoryID"));
            if (in) out.add(c);
        }
        return out;
    }

    static int observationId(JsonObject res, JsonObject c) { return J.i(res, "EnquiryID") * 1000 + J.i(c, "ObservationCategoryID"); }

    static JsonObject lastRecording(Store st, JsonObject res, JsonObject c) {
        for (JsonObject rec : recordingsOf(st, J.s(res, "EnquiryID"))) if (J.same(J.s(rec, "categoryID"), J.s(c, "ObservationCategoryID"))) return rec;
        return null;
    }

    static String lastRecorded(Store st, JsonObject res, JsonObject c) {
        JsonObject rec = lastRecording(st, res, c);
        return rec == null ? null : J.s(rec, "CreatedDate");
    }

    /** Last recording + the category's frequency; with none yet, the next slot of that frequency counted from 08:00 today. */
    static Date nextDue(Store st, JsonObject res, JsonObject c) {
        int every = Math.max(1, J.has(c, "FrequencyMinutes") ? J.i(c, "FrequencyMinutes") : 240);
        Date last = J.parse(lastRecorded(st, res, c));
        Calendar cal = Calendar.getInstance();
        if (last != null) {
            cal.setTime(last);
            cal.add(Calendar.MINUTE, every);
            return cal.getTime();
        }
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        while (cal.getTime().before(new Date())) cal.add(Calendar.MINUTE, every);
        return cal.getTime();
    }

    static JsonArray overdue(Store st, JsonObject res) { return schedule(st, res, true); }

    /** The resident's categories that are overdue (or, with overdue false, still to come): OverDueResponse / UpcomingObservationsResponseData. */
    static JsonArray schedule(Store st, JsonObject res, boolean overdue) {
        JsonArray out = new JsonArray();
        Date now = new Date();
        JsonObject home = st.find("careHomes", "CareHomeID", J.s(res, "FK_CareHomeID"));
        for (JsonObject c : categoriesOf(st, res)) {
            Date next = nextDue(st, res, c);
            if (next.before(now) != overdue) continue;
            JsonObject last = lastRecording(st, res, c);
            String by = last == null ? null : J.s(last, "CreatedBy");
            out.add(J.obj("isNotRequired", false, "ObservationCategoryID", J.i(c, "ObservationCategoryID"), "ObservationCategoryName", J.s(c, "ObservationCategoryName"),
                    "LastObservationRecorded", last == null ? null : J.s(last, "CreatedDate"),
                    "NextObservationAt", J.fmt(next, J.TS), "TimeOverDue", span(next, now), "TimeLeft", span(now, next), "ActualTime", J.fmt(next, "HH:mm"),
                    "ObservationID", observationId(res, c), "ResidentName", fullName(res), "Logo", J.s(c, "Logo"), "FK_ResidentID", J.s(res, "EnquiryID"),
                    "FK_CarehomeId", J.i(res, "FK_CareHomeID"), "carehomename", home == null ? "" : J.s(home, "LocationName"), "ProfilePic", J.s(res, "ProfilePic"),
                    "Notes", J.s(c, "Notes"), "madeby", by == null ? null : st.userName(by), "RoleName", by == null ? null : st.roleName(J.s(st.user(by), "FK_RoleID"))));
        }
        return out;
    }

    static String span(Date from, Date to) {
        long min = Math.max(0, (to.getTime() - from.getTime()) / 60000);
        long d = min / 1440, h = (min % 1440) / 60, m = min % 60;
        return (d > 0 ? d + " days " : "") + (h > 0 ? h + " hrs " : "") + m + " mins";
    }

    static Date eventDate(JsonObject ev) {
        if (J.has(ev, "EventDate")) return J.parse(J.s(ev, "EventDate"));
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, J.i(ev, "DaysFromToday"));
        String[] hm = J.s(ev, "Time", "10:00").split(":");
        cal.set(Calendar.HOUR_OF_DAY, J.toInt(hm[0]));
        cal.set(Calendar.MINUTE, hm.length > 1 ? J.toInt(hm[1]) : 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }

    static int fluidToday(Store st, JsonObject res) {
        int total = 0;
        String today = J.fmt(new Date(), "yyyy-MM-dd");
        for (JsonObject rec : recordingsOf(st, J.s(res, "EnquiryID"))) {
            if (J.same(J.s(rec, "FK_SubCategoryID"), J.s(st.seed, "FluidSubCategoryID")) && J.s(rec, "CreatedDate").startsWith(today)) {
                total += J.toInt(fluidMl(rec));
            }
        }
        return total;
    }

    /** Millilitres of a fluid recording: the "drunk" entry (definition 91), else the amount (16), else the recording value. */
    static String fluidMl(JsonObject rec) {
        String ml = null;
        for (JsonObject c : J.list(J.get(rec, "controlDetails"))) {
            int def = J.i(c, "SubCategoryDefination_TransactionalID");
            if (def == 91 && !J.s(c, "ResultValue", "").isEmpty() || def == 16 && ml == null) ml = J.s(c, "ResultValue");
        }
        return (ml != null ? ml : J.s(rec, "RecordingValue", "0")).replaceAll("[^0-9.]", "");
    }

    // ---- recordings ----
    /** A resident's live recordings, newest first. */
    static List<JsonObject> recordingsOf(Store st, String residentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : st.where("recordings", "FK_ResidentID", residentId)) if (!J.b(rec, "isDeleted")) out.add(rec);
        Collections.sort(out, (a, b) -> J.s(b, "CreatedDate", "").compareTo(J.s(a, "CreatedDate", "")));
        return out;
    }

    static JsonObject subCategory(Store st, Object subId) {
        for (JsonObject c : st.rows("observationCategories")) {
            for (JsonObject sc : J.list(J.get(c, "SubCategoryDetails"))) {
                if (J.same(J.get(sc, "SubCategoryTransactionalID"), subId)) {
                    JsonObject o = J.copy(sc);
                    o.addProperty("categoryID", J.i(c, "ObservationCategoryID"));
                    o.addProperty("categoryName", J.s(c, "ObservationCategoryName"));
                    return o;
                }
            }
        }
        return null;
    }

    static String checkRecording(Store st, JsonObject body) {
        if (st.resident(J.s(body, "FK_ResidentID")) == null) return "Resident not found.";
        if (subCategory(st, J.s(body, "FK_SubCategoryID")) == null) return "Unknown observation sub-category.";
        return null;
    }

    /** Stores (or, given an existing RecordingID, updates) one recording from a save request. */
    static JsonObject saveRecording(Store st, JsonObject body, String parentId, boolean multi) {
        JsonObject sub = subCategory(st, J.s(body, "FK_SubCategoryID"));
        JsonObject rec = J.i(body, "RecordingID") > 0 ? st.find("recordings", "recordingID", J.s(body, "RecordingID")) : null;
        if (rec == null) {
            rec = st.insert("recordings", J.obj("recordingID", st.nextId("recordings", "recordingID")));
            String when = J.s(body, "CreatedDate");
            rec.addProperty("CreatedDate", when != null && J.parse(when) != null ? J.fmt(J.parse(when), J.TS) : J.now());
            rec.addProperty("CreatedBy", J.s(body, "CreatedBy"));
        }
        String[] keys = {"FK_CareHomeID", "FK_ObservationID", "FK_ResidentID", "IsMarkforHandover", "RecordingValue", "UnitofMeasureValue", "ResultValue",
                "FK_SubCategoryID", "FK_SubCategoryControlID", "IsMultiControl", "ModifiedBy", "FoodIDDSILevel", "FluidIDDSILevel", "AsPerIDDSILevel",
                "OfferedObservationId", "IssameOfferedandDrunkEaten", "IsOffline", "resultValueOffline"};
        for (String k : keys) if (J.get(body, k) != null) rec.add(k, J.get(body, k).deepCopy());
        JsonElement cd = J.get(body, "controlDetails");
        rec.add("controlDetails", cd == null ? new JsonArray() : cd.deepCopy());
        rec.addProperty("ModifiedDate", J.now());
        rec.addProperty("categoryID", J.i(sub, "categoryID"));
        rec.addProperty("observationcategoryname", J.s(sub, "categoryName"));
        rec.addProperty("subcategoryName", J.s(sub, "SubCategoryName"));
        rec.addProperty("masterSubCategoryID", J.s(sub, "MasterSubCategoryID"));
        rec.addProperty("isMultiLog", multi);
        if (parentId != null) rec.addProperty("parentRecordingID", J.toInt(parentId));
        return rec;
    }

    /**
     * A multi-log's own row, the parent its entries name: the note, no sub-category (as the app keeps it on the
     * device), taken from the first entry and, when the device sent one, its header row.
     */
    static JsonObject multiLogHead(Store st, JsonObject first, JsonObject header) {
        JsonObject body = J.pick(first, "FK_ResidentID", "FK_CareHomeID", "RecordingValue", "CreatedBy", "CreatedDate", "ModifiedBy");
        if (header != null && J.has(header, "RecordingValue")) body.add("RecordingValue", J.get(header, "RecordingValue").deepCopy());
        body.addProperty("FK_SubCategoryID", 0);
        return saveRecording(st, body, null, true);
    }

    /**
     * ObservationMasterList's shape for one stored recording, with the values the app keeps in its own copy: each
     * control's shown text and who recorded it ("name (role)"). The time is day first: the screens that print the
     * whole date read it so, those that print the time alone read it month first, which still gives the right time.
     */
    static JsonObject master(Store st, JsonObject rec) {
        JsonArray values = new JsonArray();
        for (JsonObject c : J.list(J.get(rec, "controlDetails"))) values.add(J.obj("resultValue", J.s(c, "ResultValueOffline"), "SubcategoryID", J.i(c, "SubCategoryTransactionalID")));
        JsonArray photos = new JsonArray();
        for (JsonObject m : st.where("recordingMedia", "recordingID", J.s(rec, "recordingID"))) photos.add(J.s(m, "filePath"));
        Date at = J.parse(J.s(rec, "CreatedDate"));
        String by = J.s(rec, "CreatedBy");
        return J.obj("isNeedToSync", false, "FK_CareHomeID", J.s(rec, "FK_CareHomeID"), "FK_ObservationID", J.s(rec, "FK_ObservationID"),
                "IsMarkforHandover", J.b(rec, "IsMarkforHandover"), "ModifiedBy", J.s(rec, "ModifiedBy"), "UnitofMeasureValue", J.s(rec, "UnitofMeasureValue"),
                "FK_SubCategoryID", J.i(rec, "FK_SubCategoryID"), "FK_SubCategoryControlID", J.i(rec, "FK_SubCategoryControlID"),
                "Result_Value", J.s(rec, "ResultValue"), "controlDetailsRequest", J.get(rec, "controlDetails"), "photos", photos,
                "fK_ResidentID", J.s(rec, "FK_ResidentID"), "MasterSubCategoryID", J.s(rec, "masterSubCategoryID"), "FK_IncidentID", J.s(rec, "FK_IncidentID"),
                "MobilityFallsCount", 0, "lastObservationRecorded", madeBy(st, by),
                "createdDate", J.s(rec, "CreatedDate"), "modifiedDate", J.s(rec, "ModifiedDate"), "observationCategoryName", J.s(rec, "observationcategoryname"),
                "recordTime", J.fmt(at, "dd/MM/yyyy HH:mm:ss"), "recordingValue", J.s(rec, "RecordingValue"), "subcategoryName", J.s(rec, "subcategoryName"),
                "resultValue", J.s(rec, "resultValueOffline", J.s(rec, "ResultValue")), "recordingID", J.i(rec, "recordingID"), "isImagesAvailable", photos.size() > 0,
                "isDeleted", J.b(rec, "isDeleted"), "IsPdfAvailable", J.b(st.find("observationCategories", "ObservationCategoryID", J.s(rec, "categoryID")), "IsPdfAvailable"), "deletedUserName", null, "deletedNotes", null, "IsMultiLog", J.b(rec, "isMultiLog"),
                "IsMultiControl", J.b(rec, "IsMultiControl"), "ControlValues", values, "FK_ParentRecordingID", J.i(rec, "parentRecordingID"),
                "IncidentLog_Comments", J.s(rec, "incidentLogComments"), "ResidentName", st.residentName(J.s(rec, "FK_ResidentID")),
                "FluidIDDSILevel", J.s(rec, "FluidIDDSILevel"), "FoodIDDSILevel", J.s(rec, "FoodIDDSILevel"), "OfferedObservationLog", offeredLog(st, rec));
    }

    /** Who made a record, as the app shows it: "name (role)". */
    static String madeBy(Store st, String userId) {
        return st.user(userId) == null ? "" : st.userName(userId) + " (" + st.roleName(J.s(st.user(userId), "FK_RoleID")) + ")";
    }

    /**
     * OfferedObservationLog of a recording logged against an offered order (its OfferedObservationId is the order's
     * ResidentOrderID): JSON text of OfferedObservationModel rows, one for the order, its dishes still on it as
     * ControlValues under the recording's sub-category, its instructions, who ordered it and when. No such order, no log.
     */
    static String offeredLog(Store st, JsonObject rec) {
        JsonObject o = J.toInt(J.s(rec, "OfferedObservationId")) > 0 ? st.find("orders", "ResidentOrderID", J.s(rec, "OfferedObservationId")) : null;
        if (o == null) return null;
        JsonArray dishes = new JsonArray();
        for (JsonObject det : st.where("orderDetails", "ResidentOrderID", J.s(o, "ResidentOrderID"))) {
            JsonObject d = st.find("dishes", "DishID", J.s(det, "FK_DishID"));
            if (d != null && J.b(det, "IsActive")) dishes.add(J.obj("resultValue", J.s(d, "DishName"), "SubcategoryID", J.i(rec, "FK_SubCategoryID")));
        }
        if (dishes.size() == 0) return null;
        JsonArray log = new JsonArray();
        log.add(J.obj("RecordingID", J.i(rec, "recordingID"), "FK_ResidentOrderID", J.s(o, "ResidentOrderID"), "ControlValues", dishes,
                "RecordingValue", J.s(o, "OrderInstructions"), "SubCategoryName", J.s(rec, "subcategoryName"), "FK_SubCategoryID", J.i(rec, "FK_SubCategoryID"),
                "MasterSubCategoryID", J.i(rec, "masterSubCategoryID"), "lastObservationRecorded", madeBy(st, J.s(o, "CreatedBy")),
                "recordTime", J.fmt(J.parse(J.s(o, "CreatedDate")), "dd/MM/yyyy HH:mm:ss")));
        return log.toString();
    }

    /**
     * Recordings grouped by day, then by category: [{date, objObservationResonseValues:[{observationCategoryID, ..., objObservationMaster}]}].
     * The date is the day's header on the timeline, written dd/MM/yyyy as the app's own offline timeline writes it.
     */
    static JsonArray byDay(Store st, List<JsonObject> recs) {
        Map<String, Map<String, JsonArray>> days = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject rec : recs) {
            String day = J.s(rec, "CreatedDate").substring(0, 10);
            Map<String, JsonArray> cats = days.get(day);
            if (cats == null) days.put(day, cats = new LinkedHashMap<>());
            String cat = J.s(rec, "categoryID");
            names.put(cat, J.s(rec, "observationcategoryname"));
            if (!cats.containsKey(cat)) cats.put(cat, new JsonArray());
            cats.get(cat).add(master(st, rec));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> d : days.entrySet()) {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> c : d.getValue().entrySet()) {
                groups.add(J.obj("observationCategoryID", c.getKey(), "observationCategoryName", names.get(c.getKey()), "fK_PCCP_SegmentID", null,
                        "isPCCPSegment", "0", "objObservationMaster", c.getValue()));
            }
            out.add(J.obj("date", J.fmt(J.parse(d.getKey()), "dd/MM/yyyy"), "objObservationResonseValues", groups));
        }
        return out;
    }

    private static final String[] INCIDENT_TEXT = {"DateofIncident", "TimeofIncidentHour", "TimeofIncidentMinutes", "IncidentDescription",
            "IncidentDetails", "TreatmentSummary", "ImmediateActionTaken", "ManagerName", "CausesOfIncident", "RIDDOR_OutcomeDetails", "CQC_Ref_Number",
            "CQC_OutcomeDetails", "Agencies_OutcomeDetails", "PreventAnyReoccurrence", "LearntLessonsFromIncident", "CommunicateAndMonitoredLessons"};
    private static final String[] INCIDENT_INT = {"Fk_CarehomeID", "FK_LU_IncidentLocationID", "FK_NatureOfIncidentID", "FK_TypeOfIncidentID",
            "IsMedicalTreatmentProvided", "Fk_LU_TreatmentTypeID"};

    /** IncidentLog's shape; every field the model holds non-null is present. */
    static JsonObject incidentLog(Store st, JsonObject inc) {
        JsonObject o = J.copy(inc);
        for (String k : INCIDENT_TEXT) o.addProperty(k, J.s(inc, k, ""));
        for (String k : INCIDENT_INT) o.addProperty(k, J.i(inc, k));
        Date d = J.parse(J.s(inc, "DateofIncident"));
        o.addProperty("fDateofIncident", d == null ? J.s(inc, "DateofIncident") : J.fmt(d, "dd/MM/yyyy"));
        JsonArray residents = new JsonArray();
        for (JsonObject ri : J.list(J.get(inc, "IncidentResidentInvolved"))) {
            JsonObject x = J.copy(ri);
            x.addProperty("ResidentName", st.residentName(J.s(ri, "Fk_ResidentID")));
            x.addProperty("residentName", st.residentName(J.s(ri, "Fk_ResidentID")));
            residents.add(x);
        }
        o.add("Residents", residents);
        o.add("RtherContacts", J.has(inc, "IncidentContact") ? J.get(inc, "IncidentContact").deepCopy() : new JsonArray());
        o.addProperty("Staff_Involved", J.toInt(J.s(inc, "Staff_Involved")));
        o.addProperty("OtherLocation", J.toInt(J.s(inc, "OtherLocation")));
        for (String k : new String[]{"IsPoliceNotified", "IsAnyWitnessToIncident", "IsEscalateToManager", "IsRIDDOR", "IsSafeguardingAlert",
                "Is_CQC_Completed", "IsAgenciesReported", "IsPublished"}) o.addProperty(k, J.b(inc, k));
        o.addProperty("FK_ReasonFallId", J.toInt(J.s(inc, "FK_ReasonFallId")));
        o.addProperty("IncidentReportedDate", J.s(inc, "CreatedDate"));
        o.addProperty("IncidentReportTime", J.fmt(J.parse(J.s(inc, "CreatedDate")), "HH:mm"));
        o.addProperty("WitnessContacts", J.s(inc, "WitnessContacts", ""));
        o.addProperty("IncidentNotes", J.s(inc, "IncidentNotes", ""));
        return o;
    }

    /** A one-page PDF holding the given lines (enough for a viewer to open). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
