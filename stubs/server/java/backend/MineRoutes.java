/*
 * Part of the backend stand-in (see BackendServer): the Mine tab's records: push messages,
 * payments and fines, punch-in and out, and the queues.
 */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.need;
import static backend.BackendServer.ok;
import static backend.BackendServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MineRoutes {
    /** The rows of the user, newest (by the given time field) first, optionally of one type. */
    static JsonArray mine(JsonArray all, String userId, String timeField, String typeField, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("USERID").getAsString()) && (type == null || type.isEmpty() || type.equals(o.get(typeField).getAsString()))) {
                rows.add(o);
            }
        }
        rows.sort((a, b) -> b.get(timeField).getAsString().compareTo(a.get(timeField).getAsString()));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    static JsonObject rows(JsonArray rows) {
        JsonObject o = ok();
        o.add("rows", rows);
        return o;
    }

    static void register(BackendServer s) {
        JsonObject data = s.data;
        s.routes.put("/sys/jpush_message/GetList",
                (p, u) -> rows(mine(array(data, "messages"), need(u).get("USERID").getAsString(), "CREATIONTIME", null, null)));
        s.routes.put("/wxPay/trade/GetPayHistory",
                (p, u) -> rows(mine(array(data, "payments"), need(u).get("USERID").getAsString(), "PAY_TIME", "VDEF1", p.get("VDEF1"))));
        s.routes.put("/sys/punch/GetList",
                (p, u) -> rows(mine(array(data, "punches"), need(u).get("USERID").getAsString(), "SIGN_IN_TIME", null, null)));
        s.routes.put("/sys/punch/Punch", (p, u) -> {
            String userId = need(u).get("USERID").getAsString();
            JsonArray own = mine(array(data, "punches"), userId, "SIGN_IN_TIME", null, null);
            JsonObject open = own.size() > 0 && own.get(0).getAsJsonObject().get("SIGN_OFF_TIME").getAsString().isEmpty()
                    ? own.get(0).getAsJsonObject() : null;
            if ("1".equals(p.get("type"))) {
                if (open != null) {
                    throw new BackendServer.Failure("已上班打卡");
                }
                JsonObject punch = new JsonObject();
                punch.addProperty("USERID", userId);
                punch.addProperty("SIGN_IN_TIME", TransferRoutes.now());
                punch.addProperty("SIGN_ADDRESS_STAER", p.get("address"));
                punch.addProperty("SIGN_OFF_TIME", "");
                punch.addProperty("SIGN_ADDRESS_END", "");
                BackendServer.list(data, "punches").add(punch);
            } else {
                if (open == null) {
                    throw new BackendServer.Failure("请先上班打卡");
                }
                open.addProperty("SIGN_OFF_TIME", TransferRoutes.now());
                open.addProperty("SIGN_ADDRESS_END", p.get("address"));
            }
            return ok();
        });
        // a queue in order of arrival; without a type, the queue the user stands in
        s.routes.put("/pd/queue/GetQueueList", (p, u) -> {
            String userId = need(u).get("USERID").getAsString();
            String type = p.getOrDefault("ItemValue", "");
            if (type.isEmpty()) {
                for (JsonElement e : array(data, "queues")) {
                    if (userId.equals(e.getAsJsonObject().get("DRIVERID").getAsString())) {
                        type = e.getAsJsonObject().get("TYPE").getAsString();
                    }
                }
            }
            String billType = p.getOrDefault("BILLTYPE", "");
            List<JsonObject> places = new ArrayList<>();
            for (JsonElement e : array(data, "queues")) {
                JsonObject q = e.getAsJsonObject();
                if (q.get("TYPE").getAsString().equals(type) && (billType.isEmpty() || billType.equals(q.get("BILLTYPE").getAsString()))) {
                    places.add(q);
                }
            }
            places.sort((a, b) -> a.get("QUEUETIME").getAsString().compareTo(b.get("QUEUETIME").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject q : places) {
                JsonObject info = new JsonObject();
                info.add("ItemName", q.get("CARSNAME"));
                info.add("ItemValue", q.get("DRIVERID"));
                out.add(info);
            }
            return result(out);
        });
    }
}
