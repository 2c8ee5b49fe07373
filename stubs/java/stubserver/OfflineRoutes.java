// Stands in for the app's backend (which can't be had here): the offline-sync routes the app's workers call
// (paged look-ups for offline use, and the posts of what was recorded while offline). The kitchen ones are in
// KitchenRoutes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OfflineRoutes {
    private OfflineRoutes() {}

    static void register(StubServer s) {
        final Store st = s.store;

        s.on("GET", "offlinesync/GetSyncStatus/{LoginUserId}", r -> {
            String who = userId(st, r.p("LoginUserId"), r);
            // The worker fills this segment with its care home id: the user's marks if any, else the care home's.
            JsonObject m = st.find("syncMarks", "Who", who);
            if (m == null) m = st.find("syncMarks", "Who", "CH" + r.p("LoginUserId"));
            // The app reads these dates with milliseconds (yyyy-MM-dd'T'HH:mm:ss.SSS).
            return J.ok(J.obj("LastObservationSyncDate", ms(J.s(m, "LastObservationSyncDate")), "LastMessageSyncDate", ms(J.s(m, "LastMessageSyncDate")),
                    "LastAlertSyncDate", ms(J.s(m, "LastAlertSyncDate")), "LastOrderSyncDate", ms(J.s(m, "LastOrderSyncDate"))));
        });

        s.on("POST", "offlinesync/getOfflineApprovedEnquiryList", r -> {
            List<JsonObject> all = residents(st, r.s("FK_CareHomeID"), r.s("SearchKeyWord"));
            JsonArray out = new JsonArray();
            for (JsonObject res : J.page(all, r.i("PageNumber"), r.i("PageSize"))) {
                JsonObject o = CareRoutes.residentRow(st, res);
                JsonArray details = new JsonArray();
                details.add(CareRoutes.residentDetail(st, res));
                o.add("ResidentDetails", details);
                o.addProperty("IsAlocated", J.b(res, "IsAlocated"));
                o.addProperty("TotalRecordsCount", String.valueOf(all.size()));
                out.add(o);
            }
            return J.named("enquiryList", out);
        });

        // Three paged per-resident look-ups: {EnquiryID, FirstName, LastName, <list>}.
        s.on("GET", "offlinesync/GetResidentIconsDetails/{CarehomeID}/{PageNumber}/{PageSize}", r -> perResident(st, r, "ObservationIconsDetails", res -> {
            JsonArray icons = new JsonArray();
            icons.add(CareRoutes.icons(st, res));
            return icons;
        }));
        s.on("GET", "offlinesync/GetResidentOverDueList/{CarehomeID}/{PageNumber}/{PageSize}", r -> perResident(st, r, "OverDueList", res -> CareRoutes.overdue(st, res)));
        s.on("GET", "offlinesync/GetOfflineNarrative/{CarehomeID}/{PageNumber}/{PageSize}", r ->
                perResident(st, r, "NarrativeStory", res -> CareRoutes.narrative(st, J.s(res, "EnquiryID"), r.userId)));

        s.on("GET", "offlinesync/GetResidentObservationRecord/{CarehomeID}/{PageNumber}/{PageSize}", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> all = residents(st, r.p("CarehomeID"), null);
            for (JsonObject res : J.page(all, r.pi("PageNumber"), r.pi("PageSize"))) {
                out.add(J.obj("EnquiryID", J.i(res, "EnquiryID"), "FullName", CareRoutes.fullName(res),
                        "ObservationRecord", CareRoutes.byDay(st, CareRoutes.recordingsOf(st, J.s(res, "EnquiryID"))), "TotalRecordsCount", String.valueOf(all.size())));
            }
            st.markSync(r.userId, "LastObservationSyncDate");
            return J.obj("status", true, "data", out, "message", "Success");
        });

        // The worker asks for page 1 of size 1 and expects the whole look-up in that reply.
        s.on("GET", "offlinesync/GetOfflineObservationLookup/{CarehomeID}/{PageNumber}/{PageSize}", r -> {
            JsonArray out = new JsonArray();
            if (r.pi("PageNumber") <= 1) {
                for (JsonObject c : st.rows("observationCategories")) {
                    out.add(J.pick(c, "ObservationCategoryID", "ObservationCategoryName", "IsPCCPSegment", "FK_PCCP_SegmentID", "Logo",
                            "FamilyAppCategoryName", "UnitOfMeasure", "SubCategoryDetails"));
                }
            }
            // The download's first step: the status screen's observation date is asked for before the residents step.
            st.markSync(r.userId, "LastObservationSyncDate");
            return J.ok(out);
        });

        s.on("POST", "offlinesync/GetOfflineAllTasksList", r -> {
            JsonObject q = J.copy(r.body);
            q.addProperty("UserID", userId(st, r.s("UserID"), r));
            q.addProperty("CareHomeID", careHomeId(st, r.s("CareHomeID"), r));
            return J.obj("status", true, "data", MessageRoutes.taskList(st, q), "message", "Success");
        });

        s.on("GET", "offlinesync/GetOfflineNotification/{FK_SenderID}/{CareHomeId}", r -> {
            String who = userId(st, r.p("FK_SenderID"), r);
            JsonArray out = MessageRoutes.alertsFor(st, who, careHomeId(st, r.p("CareHomeId"), r));
            st.markSync(who, "LastAlertSyncDate");
            return J.ok(out);
        });

        s.on("GET", "offlinesync/GetOfflineAllMessagesSummary/{FK_SenderID}/0/0/{CareHomeId}", r -> {
            String who = userId(st, r.p("FK_SenderID"), r);
            st.markSync(who, "LastMessageSyncDate");
            return J.ok(MessageRoutes.summary(st, who, careHomeId(st, r.p("CareHomeId"), r), true));
        });

        s.on("POST", "offlinesync/saveOfflineObservationRecording", r -> {
            String err = CareRoutes.checkRecording(st, r.body);
            if (err != null) return J.obj("status", false, "recordingId", null, "message", err);
            JsonObject rec = CareRoutes.saveRecording(st, r.body, null, false);
            st.markSync(J.s(r.body, "CreatedBy"), "LastObservationSyncDate");
            return J.obj("status", true, "recordingId", J.i(rec, "recordingID"), "message", "Observation synced.");
        });

        s.on("POST", "offlinesync/SaveOfflineSyncObservationMultiRecording", r -> {
            JsonElement list = J.get(r.body, "ObservationRecording");
            List<JsonObject> items = J.list(list != null ? list : r.rawBody);
            if (items.isEmpty()) return J.obj("status", false, "data", null, "message", "No observation to save.");
            // The device keeps a multi-log as a header row (the note, no sub-category) beside its entries; the header
            // stands for the parent recording.
            JsonObject header = null, first = null;
            for (JsonObject it : items) {
                if (header(it)) { header = it; continue; }
                String err = CareRoutes.checkRecording(st, it);
                if (err != null) return J.obj("status", false, "data", null, "message", err);
                if (first == null) first = it;
            }
            JsonObject head = CareRoutes.multiLogHead(st, first != null ? first : header, header);
            JsonArray ids = new JsonArray();
            for (JsonObject it : items) {
                // The device re-keys its rows by these ids, in the order it sent them.
                if (header(it)) {
                    ids.add(J.obj("RecordingID", J.i(head, "recordingID"), "IsParentRecording", 1));
                    continue;
                }
                JsonObject rec = CareRoutes.saveRecording(st, it, J.s(head, "recordingID"), true);
                ids.add(J.obj("RecordingID", J.i(rec, "recordingID"), "IsParentRecording", 0));
                st.markSync(J.s(it, "CreatedBy"), "LastObservationSyncDate");
            }
            return J.obj("status", true, "data", ids, "message", "Observations synced.");
        });

        s.on("POST", "offlinesync/SaveOfflineMessage", r -> {
            String err = MessageRoutes.checkMessage(st, r.body, null);
            if (err != null) return J.obj("status", false, "messageID", "", "message", err);
            JsonObject m = MessageRoutes.saveMessage(st, r.body, r.s("FK_CareHomeID"), null);
            st.markSync(r.s("FK_SenderID"), "LastMessageSyncDate");
            return J.obj("status", true, "messageID", J.s(m, "messageID"), "message", "Message synced.");
        });

        s.on("POST", "offlinesync/SaveOfflineMessageMedia", r -> {
            JsonObject out = MessageRoutes.media(st, r, r.f("FK_CareHomeID"), r.f("CreatedDateTime"));
            st.markSync(r.f("FK_SenderID"), "LastMessageSyncDate");
            return out;
        });

        s.on("GET", "notification/offlineNotificationClearNotificationMessage/{LoginUserId}/{FK_SenderID}/{IsGroup}/{IsFamilyMessage}/{LastMessageID}", r -> {
            int last = r.pi("LastMessageID") > 0 ? r.pi("LastMessageID") : Integer.MAX_VALUE;
            int n = MessageRoutes.markRead(st, r.p("LoginUserId"), r.p("FK_SenderID"), J.toBool(r.p("IsGroup")), last);
            return J.obj("status", true, "messageID", String.valueOf(n), "message", "Messages marked as read.");
        });

        s.on("POST", "offlinesync/OfflineClearMarkAsResolved", r -> {
            String msg = MessageRoutes.resolve(st, r.body);
            if (msg == null) return J.fail("Alert not found.");
            st.markSync(r.s("UserID"), "LastAlertSyncDate");
            return J.obj("status", true, "message", msg, "data", msg);
        });
    }

    static boolean header(JsonObject item) {
        return J.i(item, "FK_SubCategoryID") == 0;
    }

    static String ms(String date) {
        return date == null || date.isEmpty() || date.contains(".") ? date : date + ".000";
    }

    /** A user id; where the app sends its token in that place, the token's user. */
    static String userId(Store st, String v, StubServer.Req r) {
        if (v == null) return r.userId;
        if (st.user(v) != null) return v;
        String bare = v.replaceFirst("(?i)^bearer\\s+", "").trim();
        return st.tokens.containsKey(bare) ? st.tokens.get(bare) : v;
    }

    /** A care home id; where the app sends its token in that place, the token user's care home. */
    static String careHomeId(Store st, String v, StubServer.Req r) {
        if (v != null && st.find("careHomes", "CareHomeID", v) != null) return v;
        String uid = userId(st, v, r);
        JsonObject u = st.user(uid == null ? r.userId : uid);
        return u == null ? v : J.s(u, "FK_CarehomeID");
    }

    static List<JsonObject> residents(Store st, String careHomeId, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : st.where("residents", "FK_CareHomeID", careHomeId)) {
            if (word != null && !word.trim().isEmpty() && !CareRoutes.fullName(res).toLowerCase().contains(word.trim().toLowerCase())) continue;
            out.add(res);
        }
        return out;
    }

    static JsonObject perResident(Store st, StubServer.Req r, String key, java.util.function.Function<JsonObject, JsonArray> list) {
        JsonArray out = new JsonArray();
        for (JsonObject res : J.page(residents(st, r.p("CarehomeID"), null), r.pi("PageNumber"), r.pi("PageSize"))) {
            JsonObject o = J.obj("EnquiryID", J.i(res, "EnquiryID"), "FirstName", J.s(res, "FirstName"), "LastName", J.s(res, "LastName"));
            o.add(key, list.apply(res));
            out.add(o);
        }
        return J.obj("status", true, "message", "Success", "data", out);
    }
}
