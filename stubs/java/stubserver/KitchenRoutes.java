// Stands in for the app's backend (which can't be had here): the kitchen — dishes and their images, meal
// planner, resident orders, order feedback, and their offline-sync variants.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class KitchenRoutes {
    private KitchenRoutes() {}

    static final String DISH_FOLDER = "KitchenDishImage";

    static void register(StubServer s) {
        final Store st = s.store;

        s.on("GET", "Kitchen/getKitchenLookups", r -> J.obj("status", true, "message", "Success", "kitchenLookupdata", st.seedObj("kitchenLookups")));

        // ---- dishes ----
        s.on("GET", "Kitchen/getKitchenDishList/{FK_CareHomeID}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : st.where("dishes", "FK_CareHomeID", r.p("FK_CareHomeID"))) if (J.b(d, "IsActive")) out.add(dish(st, d));
            return J.obj("status", true, "message", "Success", "data", out);
        });

        s.on("GET", "Kitchen/getKitchenDishDetails/{DishID}", r -> {
            JsonObject d = st.find("dishes", "DishID", r.p("DishID"));
            if (d == null || !J.b(d, "IsActive")) return J.fail("Dish not found.");
            JsonArray one = new JsonArray();
            one.add(dish(st, d));
            return J.ok(one);
        });

        s.on("POST", "Kitchen/saveKitchenDish", r -> {
            String name = r.s("DishName");
            if (name == null || name.trim().isEmpty()) return J.obj("dishId", 0, "message", "The dish name is required.", "status", false);
            int id = r.i("DishID");
            for (JsonObject d : st.where("dishes", "FK_CareHomeID", r.s("FK_CareHomeID"))) {
                if (J.b(d, "IsActive") && J.i(d, "DishID") != id && name.trim().equalsIgnoreCase(J.s(d, "DishName", "").trim())) {
                    return J.obj("dishId", 0, "message", "A dish with this name already exists.", "status", false);
                }
            }
            JsonObject d = id > 0 ? st.find("dishes", "DishID", id) : null;
            if (id > 0 && d == null) return J.obj("dishId", 0, "message", "Dish not found.", "status", false);
            if (d == null) {
                d = st.insert("dishes", J.obj("DishID", id = st.nextId("dishes", "DishID"), "CreatedBy", r.i("CreatedBy"), "CreatedDate", J.now()));
            }
            for (String k : new String[]{"DishName", "FK_DishType", "FK_CareHomeID", "Allergies", "Description", "Calories", "IsActive", "ModifiedBy"}) {
                if (J.get(r.body, k) != null) d.add(k, J.get(r.body, k).deepCopy());
            }
            if (J.get(r.body, "IsActive") == null) d.addProperty("IsActive", true);
            d.addProperty("ModifiedDate", J.now());
            return J.obj("dishId", id, "message", r.i("DishID") > 0 ? "Dish updated successfully." : "Dish saved successfully.", "status", true);
        });

        s.on("GET", "Kitchen/DeleteDish/{DishID}", r -> {
            JsonObject d = st.find("dishes", "DishID", r.p("DishID"));
            if (d == null || !J.b(d, "IsActive")) return J.fail("Dish not found.");
            d.addProperty("IsActive", false);
            return J.obj("status", true, "message", "Dish deleted successfully.", "data", "Deleted");
        });

        s.on("POST", "Kitchen/SaveKitchenDishMedia", r -> {
            JsonObject d = st.find("dishes", "DishID", r.f("DishID"));
            if (d == null) return J.obj("status", false, "messageID", "", "message", "Dish not found.");
            if (r.uploads.isEmpty()) return J.obj("status", false, "messageID", "", "message", "No file was sent.");
            List<String> ids = new ArrayList<>();
            for (StubServer.Upload f : r.uploads) {
                // The app builds .../KitchenDishImage/<DishID>/<MediaName>.
                String name = st.putFile(DISH_FOLDER + "/" + J.s(d, "DishID"), f.fileName, f.bytes);
                int id = st.nextId("dishImages", "DishMediaID");
                ids.add(String.valueOf(id));
                st.insert("dishImages", J.obj("DishMediaID", id, "FK_DishID", J.s(d, "DishID"), "MediaPath", DISH_FOLDER + "/" + J.s(d, "DishID"),
                        "MediaName", name, "MediaOriginalName", f.fileName));
            }
            return J.obj("status", true, "messageID", String.join(",", ids), "message", "Images uploaded successfully.");
        });

        s.on("GET", "Kitchen/DeleteDishMedia/{DishID}/{DishMediaID}", r -> {
            JsonObject m = st.find("dishImages", "DishMediaID", r.p("DishMediaID"));
            if (m == null || !J.same(J.s(m, "FK_DishID"), r.p("DishID"))) return J.fail("Image not found.");
            st.remove("dishImages", m);
            st.files.remove(("fileimages/" + J.s(m, "MediaPath") + "/" + J.s(m, "MediaName")).toLowerCase());
            return J.obj("status", true, "message", "Image deleted successfully.", "data", "Deleted");
        });

        // ---- meal planner ----
        s.on("POST", "Kitchen/SaveKitchenMealPlanner", r -> {
            String from = J.day(r.s("StartDate")), to = J.day(r.s("EndTime"));
            if (from == null) return J.obj("status", false, "message", "A start date is required.", "dishId", "");
            if (to == null) to = from;
            if (to.compareTo(from) < 0) return J.obj("status", false, "message", "The end date is before the start date.", "dishId", "");
            List<String> dishIds = new ArrayList<>();
            for (String x : r.s("MealIDs") == null ? new String[0] : r.s("MealIDs").split(",")) if (J.toInt(x) > 0) dishIds.add(x.trim());
            if (dishIds.isEmpty()) return J.obj("status", false, "message", "Choose at least one dish.", "dishId", "");
            int id = J.toInt(r.s("MealPlannerID"));
            JsonObject plan = id > 0 ? st.find("mealPlans", "MealPlannerID", id) : null;
            if (plan == null) {
                plan = st.insert("mealPlans", J.obj("MealPlannerID", id = st.nextId("mealPlans", "MealPlannerID"), "CreatedBy", r.s("CreatedBy"), "CreatedDate", J.now()));
            }
            plan.addProperty("StartDate", from);
            plan.addProperty("EndTime", to);
            plan.addProperty("FK_CareHomeID", r.s("FK_CareHomeID"));
            plan.addProperty("FK_MealTypeID", r.i("FK_MealTypeID"));
            plan.addProperty("IsDraft", r.b("IsDraft"));
            // The app sends IsActive as the opposite of IsDraft (so do its GetMealPlanner requests): a draft is still a live plan.
            plan.addProperty("IsActive", true);
            for (JsonObject pd : st.where("mealPlanDishes", "MealPlannerID", id)) if (!dishIds.contains(J.s(pd, "FK_DishID"))) st.remove("mealPlanDishes", pd);
            for (String dishId : dishIds) {
                boolean have = false;
                for (JsonObject pd : st.where("mealPlanDishes", "MealPlannerID", id)) have |= J.same(J.s(pd, "FK_DishID"), dishId);
                if (!have) st.insert("mealPlanDishes", J.obj("MealPlannerDishID", st.nextId("mealPlanDishes", "MealPlannerDishID"), "MealPlannerID", id, "FK_DishID", J.toInt(dishId)));
            }
            return J.obj("status", true, "message", r.b("IsDraft") ? "Meal plan saved as draft." : "Meal plan published.", "dishId", String.valueOf(id));
        });

        s.on("POST", "Kitchen/GetMealPlanner", r -> {
            JsonArray out = new JsonArray();
            String day = J.day(r.s("Date"));
            for (JsonObject plan : plans(st, r.s("FK_CareHomeID"), day, r.i("FK_MealTypeID"))) {
                if (J.get(r.body, "IsDraft") != null && J.b(plan, "IsDraft") != r.b("IsDraft")) continue;
                for (JsonObject pd : st.where("mealPlanDishes", "MealPlannerID", J.s(plan, "MealPlannerID"))) {
                    JsonObject d = st.find("dishes", "DishID", J.s(pd, "FK_DishID"));
                    if (d != null) out.add(planEntry(st, plan, pd, d, day));
                }
            }
            return J.ok(out);
        });

        s.on("GET", "Kitchen/GetMealPlannerById/{MealPlannerID}", r -> {
            JsonObject plan = st.find("mealPlans", "MealPlannerID", r.p("MealPlannerID"));
            if (plan == null) return J.fail("Meal plan not found.");
            JsonArray dishes = new JsonArray();
            for (JsonObject pd : st.where("mealPlanDishes", "MealPlannerID", J.s(plan, "MealPlannerID"))) dishes.add(J.obj("FK_DishID", J.s(pd, "FK_DishID")));
            JsonArray one = new JsonArray();
            one.add(J.obj("StartDate", J.s(plan, "StartDate") + "T00:00:00", "EndTime", J.s(plan, "EndTime") + "T00:00:00", "FK_MealTypeID", J.s(plan, "FK_MealTypeID"),
                    "MealPlannerID", J.s(plan, "MealPlannerID"), "IsDraft", J.b(plan, "IsDraft"), "IsActive", J.b(plan, "IsActive"), "DishIDs", dishes));
            return J.ok(one);
        });

        s.on("GET", "Kitchen/DeleteMealPlannerDish/{MealPlannerDishID}", r -> {
            JsonObject pd = st.find("mealPlanDishes", "MealPlannerDishID", r.p("MealPlannerDishID"));
            if (pd == null) return J.obj("status", false, "rowAffected", 0, "message", "Dish is not on the meal plan.");
            st.remove("mealPlanDishes", pd);
            return J.obj("status", true, "rowAffected", 1, "message", "Dish removed from the meal plan.");
        });

        // ---- orders ----
        s.on("POST", "Kitchen/saveKitchenResidentOrders", r -> {
            String err = checkOrder(st, r.body);
            if (err != null) return J.obj("status", false, "orderDetailsId", 0, "message", err);
            List<Integer> ids = saveOrder(st, r.body, J.s(r.body, "DishIDs"));
            return J.obj("status", true, "orderDetailsId", ids.isEmpty() ? 0 : ids.get(0), "message", "Order placed successfully.");
        });

        StubServer.Handler delete = r -> {
            JsonObject det = st.find("orderDetails", "ResidentOrderDetailsID", r.s("ResidentOrderDetailsID"));
            if (det == null || !J.b(det, "IsActive")) return J.obj("status", false, "rowAffected", 0, "message", "Order not found.", "data", null);
            deleteDetail(det, r.s("DeleteReason"), r.s("LoggedinUserId"), null);
            return J.obj("status", true, "rowAffected", 1, "message", "Order deleted successfully.", "data", "Deleted");
        };
        s.on("POST", "Kitchen/DeleteResidentOrders", delete);

        s.on("GET", "Kitchen/GetOrderDetails/{FK_MealTypeID}/{Date}/{FK_CareHomeID}", r ->
                J.ok(kitchenOrders(st, r.p("FK_CareHomeID"), J.day(r.p("Date")), r.pi("FK_MealTypeID"))));

        s.on("GET", "Kitchen/GetUpcomingOrders/{FK_CareHomeID}/{Date}", r -> {
            JsonArray out = new JsonArray();
            String from = J.day(r.p("Date"));
            for (JsonObject o : st.where("orders", "FK_CareHomeID", r.p("FK_CareHomeID"))) {
                if (from != null && J.s(o, "OrderDate").compareTo(from) < 0) continue;
                JsonObject res = st.resident(J.s(o, "FK_ResidentID"));
                for (JsonObject det : st.where("orderDetails", "ResidentOrderID", J.s(o, "ResidentOrderID"))) {
                    if (!J.b(det, "IsActive")) continue;
                    JsonObject d = st.find("dishes", "DishID", J.s(det, "FK_DishID"));
                    out.add(J.obj("date", J.s(o, "OrderDate"), "ResidentOrderDetailsID", J.s(det, "ResidentOrderDetailsID"), "FK_DishID", J.s(det, "FK_DishID"),
                            "DishName", J.s(d, "DishName"), "MealType", mealTypeName(st, J.s(o, "FK_MealTypeID")), "ResidentName", CareRoutes.fullName(res),
                            "RoomNumber", J.s(res, "RoomNumber"), "DishImages", images(st, J.s(det, "FK_DishID"))));
                }
            }
            return J.ok(out);
        });

        s.on("POST", "observation/getUpcomingOrderDetails", r -> {
            JsonArray out = new JsonArray();
            String day = today();
            for (JsonObject mt : J.list(J.get(st.seedObj("kitchenLookups"), "MealTypeList"))) {
                JsonArray details = new JsonArray();
                for (JsonObject o : st.where("orders", "FK_CareHomeID", r.s("FK_CareHomeID"))) {
                    if (!J.same(J.s(o, "FK_MealTypeID"), J.s(mt, "MealTypeID")) || !day.equals(J.s(o, "OrderDate"))) continue;
                    JsonObject res = st.resident(J.s(o, "FK_ResidentID"));
                    JsonArray dishes = new JsonArray();
                    for (JsonObject det : st.where("orderDetails", "ResidentOrderID", J.s(o, "ResidentOrderID"))) {
                        JsonObject d = st.find("dishes", "DishID", J.s(det, "FK_DishID"));
                        dishes.add(J.obj("DishType", dishTypeName(st, J.s(d, "FK_DishType")), "Dishes", J.s(d, "DishName"), "Allergens", J.s(d, "Allergies"),
                                "IsDeleted", J.b(det, "IsActive") ? 0 : 1, "DeletedBy", J.s(det, "DeletedBy"), "DeleteReason", J.s(det, "DeleteReason"),
                                "DeletedUserName", st.userName(J.s(det, "DeletedBy")), "DeletedDate", J.s(det, "DeletedDate")));
                    }
                    Date serve = J.parse(day + "T" + J.s(mt, "ServeTime", "12:00") + ":00");
                    details.add(J.obj("FK_ResidentID", J.i(o, "FK_ResidentID"), "ResidentName", CareRoutes.fullName(res), "FloorDetails", floorName(st, res),
                            "EventDate", day, "EventName", dishes, "MealType", J.s(mt, "MealType"), "MajorEventName", J.s(mt, "MealType"),
                            "IsResidentChoice", J.b(o, "IsResidentChoice"), "OrderInstructions", J.s(o, "OrderInstructions"), "Allergies", J.s(res, "Allergies"),
                            "ThickenedFluids", J.s(res, "ThickenedFluidsType", "").isEmpty() ? 0 : 1, "ThickenedFluidsType", J.s(res, "ThickenedFluidsType"),
                            "FoodRequirementsType", J.s(res, "FoodRequirementType"), "Timeleft", (int) Math.max(0, (serve.getTime() - System.currentTimeMillis()) / 60000),
                            "OrderBy", st.userName(J.s(o, "CreatedBy")), "OrderTime", J.fmt(J.parse(J.s(o, "CreatedDate")), "MM/dd/yyyy HH:mm:ss")));
                }
                if (details.size() > 0) out.add(J.obj("MealTypeID", J.i(mt, "MealTypeID"), "MealType", J.s(mt, "MealType"), "OrderDetails", details));
            }
            return J.obj("status", true, "data", out, "message", "Success");
        });

        StubServer.Handler residentOrders = r -> {
            String rid = r.p("ResidentID");
            JsonObject rec = r.p("RecordingId") == null ? null : st.find("recordings", "recordingID", r.p("RecordingId"));
            String day = rec != null ? J.s(rec, "CreatedDate").substring(0, 10) : today();
            JsonArray list = new JsonArray();
            JsonObject res = st.resident(rid);
            for (JsonObject o : st.where("orders", "FK_ResidentID", rid)) {
                if (!day.equals(J.s(o, "OrderDate"))) continue;
                JsonArray events = new JsonArray();
                boolean anyActive = false;
                for (JsonObject det : st.where("orderDetails", "ResidentOrderID", J.s(o, "ResidentOrderID"))) {
                    anyActive |= J.b(det, "IsActive");
                    events.add(orderEvent(st, o, det));
                }
                JsonObject logged = st.find("recordings", "OfferedObservationId", J.s(o, "ResidentOrderID"));
                list.add(J.obj("ResidentOrderID", J.i(o, "ResidentOrderID"), "IsOrderDtlObsLogged", logged != null, "FK_ResidentID", J.i(o, "FK_ResidentID"),
                        "ResidentName", CareRoutes.fullName(res), "FloorDetails", floorName(st, res), "EventDate", J.s(o, "OrderDate") + "T00:00:00",
                        "EventName", events, "MealTypeID", J.i(o, "FK_MealTypeID"), "MealType", mealTypeName(st, J.s(o, "FK_MealTypeID")),
                        "MajorEventName", mealTypeName(st, J.s(o, "FK_MealTypeID")), "IsResidentChoice", J.b(o, "IsResidentChoice"), "Allergies", J.s(res, "Allergies"),
                        "IsOrderDeleted", anyActive ? 0 : 1, "OrderBy", st.userName(J.s(o, "CreatedBy")), "OrderTime", J.s(o, "CreatedDate"),
                        "RecordingID", logged == null ? null : J.i(logged, "recordingID")));
            }
            return J.obj("status", true, "data", J.obj("OrdDtl", list));
        };
        s.on("GET", "observation/getOrderDetails/{ResidentID}/{RecordingId}", residentOrders);

        // ---- feedback ----
        s.on("POST", "Kitchen/SaveOrderFeedback", r -> {
            String err = saveFeedback(st, r.body, null);
            if (err != null && !err.startsWith("#")) return J.obj("status", false, "dishId", "", "message", err);
            return J.obj("status", true, "dishId", err.substring(1), "message", "Feedback saved successfully.");
        });

        s.on("GET", "Kitchen/ConsolidatedFeedback/{FK_CareHomeID}/{Date}", r -> J.ok(consolidated(st, r.p("FK_CareHomeID"), J.day(r.p("Date")))));

        // ---- offline kitchen sync ----
        s.on("POST", "offlinesync/GetKitchenOrderLookup", r -> {
            String day = J.day(r.s("Date"));
            JsonObject lk = st.seedObj("kitchenLookups");
            JsonArray plans = new JsonArray(), orders = new JsonArray();
            for (JsonObject mt : J.list(J.get(lk, "MealTypeList"))) {
                for (JsonObject plan : plans(st, r.s("FK_CareHomeID"), day, J.i(mt, "MealTypeID"))) {
                    if (J.b(plan, "IsDraft") != r.b("IsDraft")) continue;
                    for (JsonObject pd : st.where("mealPlanDishes", "MealPlannerID", J.s(plan, "MealPlannerID"))) {
                        JsonObject d = st.find("dishes", "DishID", J.s(pd, "FK_DishID"));
                        if (d != null) plans.add(planEntry(st, plan, pd, d, day));
                    }
                }
                for (JsonElement e : kitchenOrders(st, r.s("FK_CareHomeID"), day, J.i(mt, "MealTypeID"))) orders.add(e);
            }
            lk.add("MealPlaner", plans);
            lk.add("OrderDetails", orders);
            st.markSync(r.userId, "LastOrderSyncDate");
            return J.ok(lk);
        });

        s.on("POST", "offlinesync/SaveOfflineKitchenResidentOrders", r -> {
            String err = checkOrder(st, r.body);
            if (err != null) return J.obj("status", false, "message", err, "residentOrderDetailsId", 0, "residentOrderID", "");
            List<String> add = new ArrayList<>();
            JsonObject order = null;
            int first = 0;
            for (JsonObject od : J.list(J.get(r.body, "OfflineDish"))) {
                if (J.has(od, "IsActive") && !J.b(od, "IsActive")) continue;
                add.add(J.s(od, "DishID"));
            }
            List<Integer> ids = saveOrder(st, r.body, String.join(",", add));
            if (!ids.isEmpty()) first = ids.get(0);
            JsonObject det = st.find("orderDetails", "ResidentOrderDetailsID", first);
            if (det != null) order = st.find("orders", "ResidentOrderID", J.s(det, "ResidentOrderID"));
            for (JsonObject od : J.list(J.get(r.body, "OfflineDish"))) {
                JsonObject d = findDetail(st, order, J.s(od, "DishID"));
                if (d == null) continue;
                if (J.has(od, "IsActive") && !J.b(od, "IsActive") && J.b(d, "IsActive")) {
                    deleteDetail(d, J.s(od, "DeleteReason"), J.s(od, "DeletedUserId"), J.s(od, "Date"));
                }
                if (J.b(od, "IsFeedback")) {
                    JsonObject fb = J.obj("FK_ResidentID", J.s(r.body, "FK_ResidentID"), "FK_ResidentOrderDetailsID", J.s(d, "ResidentOrderDetailsID"),
                            "FK_DishID", J.s(od, "DishID"), "FeedbackDetails", J.s(od, "FeedbackDetails"), "OrderRating", J.s(od, "OrderRating"),
                            "CreatedBy", J.s(od, "FeedbackUserId"), "CreatedDate", J.s(od, "FeedbackCreatedDate"),
                            "IsActive", !J.has(od, "FeedbackIsActive") || J.b(od, "FeedbackIsActive"), "DeleteReason", J.s(od, "FeedbackDeleteReason"));
                    saveFeedback(st, fb, J.s(od, "FeedbackDeletedDate"));
                }
            }
            st.markSync(J.s(r.body, "LoggedinUserId"), "LastOrderSyncDate");
            String orderId = order == null ? J.s(r.body, "ResidentOrderID", "") : J.s(order, "ResidentOrderID");
            return J.obj("status", true, "message", "Order synced.", "residentOrderDetailsId", first, "residentOrderID", orderId);
        });

        s.on("POST", "offlinesync/DeleteOfflineResidentOrders", r -> {
            JsonObject det = st.find("orderDetails", "ResidentOrderDetailsID", r.s("ResidentOrderDetailsID"));
            if (det == null) return J.fail("Order not found.");
            if (J.b(det, "IsActive")) deleteDetail(det, r.s("DeleteReason"), r.s("LoggedinUserId"), r.s("Date"));
            st.markSync(r.s("LoggedinUserId"), "LastOrderSyncDate");
            return J.obj("status", true, "message", "Order deleted.", "data", "Deleted");
        });

        s.on("POST", "offlinesync/SaveOfflineOrderFeedback", r -> {
            String res = saveFeedback(st, r.body, r.s("DeletedDate"));
            if (!res.startsWith("#")) return J.fail(res);
            st.markSync(r.s("CreatedBy"), "LastOrderSyncDate");
            return J.obj("status", true, "message", "Feedback synced.", "data", res.substring(1));
        });

        s.on("POST", "offlinesync/DeleteOfflineResidentFeedback", r -> {
            JsonObject fb = st.find("feedback", "OrderFeedbackID", r.s("OrderFeedbackID"));
            if (fb == null) return J.fail("Feedback not found.");
            fb.addProperty("IsActive", false);
            fb.addProperty("DeleteReason", r.s("DeleteReason"));
            fb.addProperty("DeletedBy", r.s("DeletedBy"));
            fb.addProperty("DeletedDate", dateOrNow(r.s("Date")));
            st.markSync(r.s("DeletedBy"), "LastOrderSyncDate");
            return J.obj("status", true, "message", "Feedback deleted.", "data", "Deleted");
        });
    }

    // ---- helpers ----
    static String today() { return J.fmt(new Date(), "yyyy-MM-dd"); }

    static String dateOrNow(String v) {
        Date d = J.parse(v);
        return d == null ? J.now() : J.fmt(d, J.TS);
    }

    static String mealTypeName(Store st, String id) {
        for (JsonObject mt : J.list(J.get(st.seedObj("kitchenLookups"), "MealTypeList"))) if (J.same(J.s(mt, "MealTypeID"), id)) return J.s(mt, "MealType");
        return "";
    }

    static JsonObject dishType(Store st, String id) {
        for (JsonObject t : J.list(J.get(st.seedObj("kitchenLookups"), "DishTypeList"))) if (J.same(J.s(t, "ID"), id)) return t;
        return new JsonObject();
    }

    static String dishTypeName(Store st, String id) { return J.s(dishType(st, id), "LookupValue", ""); }

    static String floorName(Store st, JsonObject res) {
        JsonObject f = res == null ? null : st.find("floors", "FloorID", J.s(res, "FloorID"));
        return (f == null ? "" : J.s(f, "FloorType", "")) + (res == null ? "" : " - Room " + J.s(res, "RoomNumber", ""));
    }

    static JsonArray images(Store st, String dishId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st.where("dishImages", "FK_DishID", dishId)) {
            out.add(J.obj("FK_DishID", J.s(m, "FK_DishID"), "MediaPath", J.s(m, "MediaPath"), "MediaName", J.s(m, "MediaName"),
                    "DishMediaID", J.i(m, "DishMediaID"), "MediaOriginalName", J.s(m, "MediaOriginalName")));
        }
        return out;
    }

    /** DishItem3's shape. */
    static JsonObject dish(Store st, JsonObject d) {
        JsonObject o = J.pick(d, "DishID", "DishName", "FK_DishType", "Allergies", "Description", "Calories", "CreatedBy", "CreatedDate",
                "ModifiedBy", "ModifiedDate", "IsActive");
        JsonObject type = dishType(st, J.s(d, "FK_DishType"));
        JsonArray imgs = images(st, J.s(d, "DishID"));
        o.addProperty("DishType", J.s(type, "LookupValue", ""));
        o.addProperty("ColourCode", J.s(type, "ColourCode", "#9E9E9E"));
        o.addProperty("MediaPath", imgs.size() > 0 ? J.s(imgs.get(0).getAsJsonObject(), "MediaPath") : null);
        o.addProperty("MediaName", imgs.size() > 0 ? J.s(imgs.get(0).getAsJsonObject(), "MediaName") : null);
        o.add("DishImages", imgs);
        o.addProperty("isSelected", false);
        return o;
    }

    /** Active plans of a care home covering a day, for one meal type (0 = all). */
    static List<JsonObject> plans(Store st, String careHomeId, String day, int mealTypeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.where("mealPlans", "FK_CareHomeID", careHomeId)) {
            if (!J.b(p, "IsActive") || (mealTypeId > 0 && J.i(p, "FK_MealTypeID") != mealTypeId)) continue;
            if (day != null && (day.compareTo(J.s(p, "StartDate")) < 0 || day.compareTo(J.s(p, "EndTime")) > 0)) continue;
            out.add(p);
        }
        return out;
    }

    /** One dish of a plan, in the shape the planner list reads (MealPlanEntry / GetMealPlannerResponse). */
    static JsonObject planEntry(Store st, JsonObject plan, JsonObject pd, JsonObject d, String day) {
        JsonObject type = dishType(st, J.s(d, "FK_DishType"));
        return J.obj("MealPlannerID", J.s(plan, "MealPlannerID"), "FK_MealTypeID", J.s(plan, "FK_MealTypeID"), "MealType", mealTypeName(st, J.s(plan, "FK_MealTypeID")),
                "MealPlannerDishID", J.s(pd, "MealPlannerDishID"), "FK_DishID", J.s(d, "DishID"), "DishImages", images(st, J.s(d, "DishID")),
                "DishName", J.s(d, "DishName"), "Description", J.s(d, "Description"), "FK_DishType", J.s(d, "FK_DishType"), "DishType", J.s(type, "LookupValue", ""),
                "Calories", J.s(d, "Calories"), "ColourCode", J.s(type, "ColourCode", "#9E9E9E"), "Allergies", J.s(d, "Allergies"),
                "StartDate", J.s(plan, "StartDate") + "T00:00:00", "EndTime", J.s(plan, "EndTime") + "T00:00:00", "IsDraft", J.b(plan, "IsDraft"),
                "id", J.s(pd, "MealPlannerDishID"), "isSelected", false, "date", day);
    }

    static String checkOrder(Store st, JsonObject body) {
        if (st.resident(J.s(body, "FK_ResidentID")) == null) return "Resident not found.";
        if (mealTypeName(st, J.s(body, "FK_MealTypeID")).isEmpty()) return "Unknown meal type.";
        if (J.day(J.s(body, "OrderDate")) == null && J.day(J.s(body, "CreatedDate")) == null) return "An order date is required.";
        return null;
    }

    /** Finds or opens the resident's order for that meal and day and adds each dish not already ordered; returns the new detail ids. */
    static List<Integer> saveOrder(Store st, JsonObject body, String dishIds) {
        String day = J.day(J.s(body, "OrderDate"));
        if (day == null) day = J.day(J.s(body, "CreatedDate"));
        JsonObject order = null;
        for (JsonObject o : st.where("orders", "FK_ResidentID", J.s(body, "FK_ResidentID"))) {
            if (J.same(J.s(o, "FK_MealTypeID"), J.s(body, "FK_MealTypeID")) && day.equals(J.s(o, "OrderDate"))) order = o;
        }
        if (order == null) {
            order = st.insert("orders", J.obj("ResidentOrderID", st.nextId("orders", "ResidentOrderID"), "FK_ResidentID", J.i(body, "FK_ResidentID"),
                    "FK_CareHomeID", J.s(body, "FK_CareHomeID"), "FK_MealTypeID", J.i(body, "FK_MealTypeID"), "OrderDate", day,
                    "CreatedBy", J.s(body, "CreatedBy", J.s(body, "LoggedinUserId")), "CreatedDate", dateOrNow(J.s(body, "CreatedDate"))));
        }
        order.addProperty("IsResidentChoice", J.b(body, "IsResidentChoice"));
        order.addProperty("IsPreviousOrder", J.b(body, "IsPreviousOrder"));
        if (J.has(body, "OrderInstructions")) order.addProperty("OrderInstructions", J.s(body, "OrderInstructions"));
        List<Integer> ids = new ArrayList<>();
        for (String x : dishIds == null ? new String[0] : dishIds.split(",")) {
            if (J.toInt(x) <= 0) continue;
            JsonObject det = findDetail(st, order, x.trim());
            if (det != null && J.b(det, "IsActive")) {
                ids.add(J.i(det, "ResidentOrderDetailsID"));
                continue;
            }
            int id = st.nextId("orderDetails", "ResidentOrderDetailsID");
            st.insert("orderDetails", J.obj("ResidentOrderDetailsID", id, "ResidentOrderID", J.i(order, "ResidentOrderID"), "FK_DishID", J.toInt(x),
                    "IsActive", true, "OrderInstructions", J.s(body, "OrderInstructions"), "ModifiedDate", J.now()));
            ids.add(id);
        }
        return ids;
    }

    static JsonObject findDetail(Store st, JsonObject order, String dishId) {
        if (order == null) return null;
        JsonObject found = null;
        for (JsonObject d : st.where("orderDetails", "ResidentOrderID", J.s(order, "ResidentOrderID"))) {
            if (J.same(J.s(d, "FK_DishID"), dishId) && (found == null || J.b(d, "IsActive"))) found = d;
        }
        return found;
    }

    static void deleteDetail(JsonObject det, String reason, String by, String when) {
        det.addProperty("IsActive", false);
        det.addProperty("DeleteReason", reason);
        det.addProperty("DeletedBy", by);
        det.addProperty("DeletedDate", dateOrNow(when));
        det.addProperty("ModifiedDate", J.now());
    }

    static JsonObject activeFeedback(Store st, String detailId) {
        for (JsonObject f : st.where("feedback", "FK_ResidentOrderDetailsID", detailId)) if (J.b(f, "IsActive")) return f;
        return null;
    }

    /** Creates or updates feedback; "#<id>" on success, else the reason. */
    static String saveFeedback(Store st, JsonObject body, String deletedDate) {
        int rating = J.i(body, "OrderRating");
        boolean active = !J.has(body, "IsActive") || J.b(body, "IsActive");
        if (active && (rating < 1 || rating > 5)) return "The rating must be between 1 and 5.";
        JsonObject det = st.find("orderDetails", "ResidentOrderDetailsID", J.s(body, "FK_ResidentOrderDetailsID"));
        if (det == null) return "Order not found.";
        JsonObject fb = J.toInt(J.s(body, "OrderFeedbackID")) > 0 ? st.find("feedback", "OrderFeedbackID", J.s(body, "OrderFeedbackID")) : null;
        if (fb == null) fb = activeFeedback(st, J.s(det, "ResidentOrderDetailsID"));
        if (fb == null) {
            fb = st.insert("feedback", J.obj("OrderFeedbackID", st.nextId("feedback", "OrderFeedbackID"), "CreatedBy", J.s(body, "CreatedBy"),
                    "CreatedDate", dateOrNow(J.s(body, "CreatedDate"))));
        }
        JsonObject order = st.find("orders", "ResidentOrderID", J.s(det, "ResidentOrderID"));
        fb.addProperty("FK_ResidentID", J.toInt(J.s(body, "FK_ResidentID")));
        fb.addProperty("FK_ResidentOrderDetailsID", J.i(det, "ResidentOrderDetailsID"));
        fb.addProperty("FK_DishID", J.i(det, "FK_DishID"));
        fb.addProperty("FeedbackDetails", J.s(body, "FeedbackDetails"));
        fb.addProperty("OrderRating", String.valueOf(rating));
        fb.addProperty("IsActive", active);
        fb.addProperty("Date", J.s(order, "OrderDate"));
        fb.addProperty("ModifiedDate", J.now());
        if (!active) {
            fb.addProperty("DeleteReason", J.s(body, "DeleteReason"));
            fb.addProperty("DeletedBy", J.s(body, "DeletedBy", J.s(body, "ModifiedBy")));
            fb.addProperty("DeletedDate", dateOrNow(deletedDate));
        }
        return "#" + J.s(fb, "OrderFeedbackID");
    }

    /** The resident's orders of [day] as one more group of that day's timeline entries (EventName holds the dishes as JSON text), the day added when it has no recording. */
    static void timelineOrders(Store st, String rid, String day, JsonArray days) {
        JsonArray entries = new JsonArray();
        JsonObject res = st.resident(rid);
        for (JsonObject o : st.where("orders", "FK_ResidentID", rid)) {
            if (day == null || !day.equals(J.s(o, "OrderDate"))) continue;
            JsonArray events = new JsonArray();
            boolean anyActive = false;
            for (JsonObject det : st.where("orderDetails", "ResidentOrderID", J.s(o, "ResidentOrderID"))) {
                anyActive |= J.b(det, "IsActive");
                events.add(orderEvent(st, o, det));
            }
            entries.add(J.obj("recordingID", 0, "fK_ResidentID", rid, "createdDate", J.s(o, "CreatedDate"), "observationCategoryName", "Orders", "subcategoryName", "",
                    "ResidentOrderID", J.i(o, "ResidentOrderID"), "MealType", mealTypeName(st, J.s(o, "FK_MealTypeID")), "FloorDetails", floorName(st, res),
                    "Allergies", J.s(res, "Allergies"), "IsResidentChoice", J.b(o, "IsResidentChoice"), "IsOrderDeleted", anyActive ? 0 : 1,
                    "OrderedBy", st.userName(J.s(o, "CreatedBy")), "OrderTime", J.fmt(J.parse(J.s(o, "CreatedDate")), "MM/dd/yyyy HH:mm:ss"), "EventName", events.toString()));
        }
        if (entries.size() == 0) return;
        String shown = J.fmt(J.parse(day), "dd/MM/yyyy");
        JsonObject d = null;
        for (JsonObject x : J.list(days)) if (shown.equals(J.s(x, "date"))) d = x;
        if (d == null) days.add(d = J.obj("date", shown, "objObservationResonseValues", new JsonArray())); // a day with orders and no recording
        d.getAsJsonArray("objObservationResonseValues").add(J.obj("observationCategoryID", "0", "observationCategoryName", "Orders",
                "fK_PCCP_SegmentID", null, "isPCCPSegment", "0", "objObservationMaster", entries));
    }

    static JsonObject orderEvent(Store st, JsonObject o, JsonObject det) {
        JsonObject d = st.find("dishes", "DishID", J.s(det, "FK_DishID"));
        JsonArray imgs = images(st, J.s(det, "FK_DishID"));
        JsonObject img = imgs.size() > 0 ? imgs.get(0).getAsJsonObject() : new JsonObject();
        JsonObject fb = activeFeedback(st, J.s(det, "ResidentOrderDetailsID"));
        return J.obj("FK_residentID", J.i(o, "FK_ResidentID"), "ResidentOrderDetailsID", J.i(det, "ResidentOrderDetailsID"),
                "ResidentName", st.residentName(J.s(o, "FK_ResidentID")), "OrderDate", J.s(o, "OrderDate") + "T00:00:00",
                "MealType", mealTypeName(st, J.s(o, "FK_MealTypeID")), "DishType", dishTypeName(st, J.s(d, "FK_DishType")), "EventName", J.s(d, "DishName"),
                "DishesAllergens", J.s(d, "Allergies"), "FK_DishID", J.i(det, "FK_DishID"), "MediaPath", imgs.size() == 0 ? null : st.baseUrl + "fileimages/" + J.s(img, "MediaPath") + "/" + J.s(img, "MediaName"), "MediaName", J.s(img, "MediaName"),
                "MediaOriginalName", J.s(img, "MediaOriginalName"), "IsDeleted", J.b(det, "IsActive") ? 0 : 1, "DeletedBy", J.s(det, "DeletedBy"),
                "DeleteReason", J.s(det, "DeleteReason"), "DeletedUserName", st.userName(J.s(det, "DeletedBy")), "DeletedDate", J.s(det, "DeletedDate"),
                "FeedbackDetails", fb == null ? null : J.s(fb, "FeedbackDetails"), "OrderInstructions", J.s(o, "OrderInstructions"),
                "OrderRating", fb == null ? null : J.i(fb, "OrderRating"));
    }

    /** DishItem2 rows: the day's planned dishes of a meal, each with the residents who ordered it. */
    static JsonArray kitchenOrders(Store st, String careHomeId, String day, int mealTypeId) {
        Map<String, JsonObject> byDish = new LinkedHashMap<>();
        for (JsonObject plan : plans(st, careHomeId, day, mealTypeId)) {
            if (J.b(plan, "IsDraft")) continue;
            for (JsonObject pd : st.where("mealPlanDishes", "MealPlannerID", J.s(plan, "MealPlannerID"))) {
                JsonObject d = st.find("dishes", "DishID", J.s(pd, "FK_DishID"));
                if (d == null || byDish.containsKey(J.s(d, "DishID"))) continue;
                JsonObject type = dishType(st, J.s(d, "FK_DishType"));
                byDish.put(J.s(d, "DishID"), J.obj("FK_DishID", J.i(d, "DishID"), "FK_DishType", J.i(d, "FK_DishType"), "DishType", J.s(type, "LookupValue", ""),
                        "FK_MealPlannerID", J.i(plan, "MealPlannerID"), "DishName", J.s(d, "DishName"), "ColorCode", J.s(type, "ColourCode", "#9E9E9E"),
                        "FK_MealTypeID", J.i(plan, "FK_MealTypeID"), "Dishallergens", J.s(d, "Allergies"), "DishImages", images(st, J.s(d, "DishID")),
                        "ResidentList", new JsonArray()));
            }
        }
        for (JsonObject o : st.where("orders", "FK_CareHomeID", careHomeId)) {
            if (day != null && !day.equals(J.s(o, "OrderDate"))) continue;
            if (mealTypeId > 0 && J.i(o, "FK_MealTypeID") != mealTypeId) continue;
            JsonObject res = st.resident(J.s(o, "FK_ResidentID"));
            for (JsonObject det : st.where("orderDetails", "ResidentOrderID", J.s(o, "ResidentOrderID"))) {
                JsonObject row = byDish.get(J.s(det, "FK_DishID"));
                if (row == null) continue;
                JsonObject fb = activeFeedback(st, J.s(det, "ResidentOrderDetailsID"));
                row.getAsJsonArray("ResidentList").add(J.obj("isNeedToSync", false, "relationId", J.s(det, "ResidentOrderDetailsID"), "date", J.s(o, "OrderDate"),
                        "syncStatus", null, "deletedUserId", J.s(det, "DeletedBy"), "FeedbackDetails", fb == null ? null : J.s(fb, "FeedbackDetails"),
                        "feedbackDate", fb == null ? null : J.s(fb, "CreatedDate"), "OrderRating", fb == null ? null : J.s(fb, "OrderRating"),
                        "feedbackDeletedUserId", null, "feedbackIsActive", fb != null, "feedbackDeleteReason", null, "feedbackDeletedDate", null,
                        "feedBackId", fb == null ? null : J.i(fb, "OrderFeedbackID"), "isResidentChoice", J.b(o, "IsResidentChoice"),
                        "orderCreatedDate", J.s(o, "CreatedDate"), "Residentname", CareRoutes.fullName(res), "ResidentOrderDetailsID", J.i(det, "ResidentOrderDetailsID"),
                        "FK_DishID", J.i(det, "FK_DishID"), "ResidentOrderID", J.i(o, "ResidentOrderID"), "FK_ResidentID", J.i(o, "FK_ResidentID"),
                        "IsResidentFeedback", fb == null ? 0 : 1, "ProfilePic", J.s(res, "ProfilePic"), "RoomNumber", J.s(res, "RoomNumber"),
                        "OrderInstructions", J.s(o, "OrderInstructions"), "IsActive", J.b(det, "IsActive"), "DeleteReason", J.s(det, "DeleteReason"),
                        "DeletedDate", J.s(det, "DeletedDate"), "ModifiedDate", J.s(det, "ModifiedDate", J.s(o, "CreatedDate")), "DeletedBy", st.userName(J.s(det, "DeletedBy")),
                        "ResidentAllergies", J.s(res, "Allergies", "")));
            }
        }
        return J.arr(new ArrayList<JsonElement>(byDish.values()));
    }

    /** FeedbackModel rows: per dish, the average rating and each resident's feedback of that day. */
    static JsonArray consolidated(Store st, String careHomeId, String day) {
        Map<String, JsonObject> byDish = new LinkedHashMap<>();
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (JsonObject fb : st.rows("feedback")) {
            if (!J.b(fb, "IsActive") || (day != null && !day.equals(J.s(fb, "Date")))) continue;
            JsonObject det = st.find("orderDetails", "ResidentOrderDetailsID", J.s(fb, "FK_ResidentOrderDetailsID"));
            JsonObject o = det == null ? null : st.find("orders", "ResidentOrderID", J.s(det, "ResidentOrderID"));
            if (o == null || !J.same(J.s(o, "FK_CareHomeID"), careHomeId)) continue;
            JsonObject d = st.find("dishes", "DishID", J.s(fb, "FK_DishID"));
            JsonObject type = dishType(st, J.s(d, "FK_DishType"));
            JsonArray imgs = images(st, J.s(fb, "FK_DishID"));
            JsonObject img = imgs.size() > 0 ? imgs.get(0).getAsJsonObject() : new JsonObject();
            String key = J.s(fb, "FK_DishID");
            if (!byDish.containsKey(key)) {
                byDish.put(key, J.obj("fK_DishID", key, "colorCode", J.s(type, "ColourCode", "#9E9E9E"), "dishName", J.s(d, "DishName"), "orderAvgRating", 0,
                        "dishType", J.s(type, "LookupValue", ""), "mediaPath", J.s(img, "MediaPath"), "mediaName", J.s(img, "MediaName"),
                        "mediaOriginalName", J.s(img, "MediaOriginalName"), "objFeedbackResponse", new JsonArray()));
                sums.put(key, new double[2]);
            }
            JsonObject res = st.resident(J.s(fb, "FK_ResidentID"));
            Date at = J.parse(J.s(fb, "CreatedDate"));
            byDish.get(key).getAsJsonArray("objFeedbackResponse").add(J.obj("isNeedToSync", false, "relationId", J.s(fb, "OrderFeedbackID"), "syncStatus", null,
                    "date", J.s(fb, "Date"), "createdDate", J.s(fb, "CreatedDate"), "modifiedDate", J.s(fb, "ModifiedDate"), "feedBackDeletedUserId", null,
                    "fK_ResidentOrderDetailsID", J.i(fb, "FK_ResidentOrderDetailsID"), "orderFeedbackID", J.i(fb, "OrderFeedbackID"), "fK_DishID", J.i(fb, "FK_DishID"),
                    "fK_ResidentID", J.i(fb, "FK_ResidentID"), "orderRating", J.s(fb, "OrderRating"), "feedbackDetails", J.s(fb, "FeedbackDetails", ""),
                    "fK_MealTypeID", J.i(o, "FK_MealTypeID"), "fK_DishType", J.i(d, "FK_DishType"), "dishType", J.s(type, "LookupValue", ""),
                    "colorCode", J.s(type, "ColourCode", "#9E9E9E"), "feedbackDate", J.s(fb, "Date"), "feedbackTime", J.fmt(at, "HH:mm"),
                    "residentName", CareRoutes.fullName(res), "roomNumber", J.s(res, "RoomNumber"), "dishName", J.s(d, "DishName"),
                    "mediaPath", J.s(img, "MediaPath"), "mediaName", J.s(img, "MediaName"), "mediaOriginalName", J.s(img, "MediaOriginalName"),
                    "profilePic", J.s(res, "ProfilePic"), "deleteReason", null, "deletedBy", null, "deletedDate", null, "isActive", true,
                    "feedbackBy", st.userName(J.s(fb, "CreatedBy")), "residentAllergies", J.s(res, "Allergies"), "dishallergens", J.s(d, "Allergies")));
            sums.get(key)[0] += J.i(fb, "OrderRating");
            sums.get(key)[1]++;
        }
        for (Map.Entry<String, JsonObject> e : byDish.entrySet()) {
            double[] sn = sums.get(e.getKey());
            e.getValue().addProperty("orderAvgRating", Math.round(sn[0] / sn[1] * 10) / 10.0f);
        }
        return J.arr(new ArrayList<JsonElement>(byDish.values()));
    }
}
