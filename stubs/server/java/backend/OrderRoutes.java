/*
 * Part of the backend stand-in (see BackendServer): transport orders (运单) and their
 * tracking: start (200) and sign (210), the positions reported while a transport runs, and the
 * unfinished transport of a driver.
 */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.filter;
import static backend.BackendServer.need;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class OrderRoutes {
    static void register(BackendServer s) {
        JsonObject data = s.data;
        s.routes.put("/common/assignplan/GetPageList",
                (p, u) -> page(array(data, "orders"), p, filter("VISIBLE", "," + need(u).get("USERID").getAsString() + ",")));
        s.routes.put("/common/assignplan/UpdateStatus", (p, u) -> {
            need(u);
            JsonObject order = TransferRoutes.find(array(data, "orders"), "BILLNO", p.get("keyValue"));
            if ("200".equals(p.get("status"))) {
                order.addProperty("TRANSPORTSTATUS", "1");
                order.addProperty("TRANSPORTSTATUSNAME", "运输中");
                order.addProperty("TRANSSTIME", TransferRoutes.now());
            } else if ("210".equals(p.get("status"))) {
                if (order.has("SIGN_BLOCK")) {
                    throw new BackendServer.Failure(order.get("SIGN_BLOCK").getAsString());
                }
                order.addProperty("TRANSPORTSTATUS", "2");
                order.addProperty("TRANSPORTSTATUSNAME", "已完成");
            }
            return ok();
        });
        // sign-in at the site with the device position
        s.routes.put("/pd/sys_appointmen/UpdateStatus", (p, u) -> {
            JsonObject order = TransferRoutes.find(array(data, "orders"), "BILLNO", p.get("keyValue"));
            order.addProperty("SIGNIN", p.get("WLONG") + "," + p.get("WLATI"));
            order.addProperty("SIGNINTIME", TransferRoutes.now());
            return ok();
        });
        // the route images of an order
        s.routes.put("/ts/ts_navigation/QueryUrlByAsspId", (p, u) -> {
            JsonObject order = TransferRoutes.find(array(data, "orders"), "BILLNO", p.get("asspId"));
            return result(order.has("ROUTE_IMGS") ? order.get("ROUTE_IMGS") : new JsonArray());
        });
        s.routes.put("/ts/ts_trace/AddPoint", (p, u) -> {
            JsonObject order = TransferRoutes.find(array(data, "orders"), "BILLNO", p.get("keyValue"));
            JsonObject point = new JsonObject();
            point.addProperty("WLONG", p.get("WLONG"));
            point.addProperty("WLATI", p.get("WLATI"));
            point.addProperty("address", p.get("address"));
            point.addProperty("time", TransferRoutes.now());
            BackendServer.list(order, "TRACE").add(point);
            return ok();
        });
        s.routes.put("/common/assignplan/checkTraceStatus", (p, u) -> {
            for (JsonElement e : array(data, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("VISIBLE").getAsString().contains("," + p.get("PK_DRIVER") + ",")
                        && "1".equals(o.get("TRANSPORTSTATUS").getAsString()) && !o.get("TRANSSTIME").getAsString().isEmpty()) {
                    JsonObject r = new JsonObject();
                    r.add("PK_ASSIGNPLAN", o.get("BILLNO"));
                    r.add("DRIVER_NAME", o.get("DRIVERSNAME"));
                    r.add("CAR_NAME", o.get("CARSNAME"));
                    for (String k : new String[]{"SENDADDRESS", "RECEIVEADDRESS", "MATERIALNAME"}) {
                        r.add(k, o.get(k));
                    }
                    return result(r);
                }
            }
            return result(null);
        });
    }
}
