/*
 * Part of the backend stand-in (see BackendServer): the 调拨 (transfer) endpoints. A grabbed
 * plan becomes a transfer order of the driver; starting, signing, closing and the trailer
 * change the order, and its status history is kept for the detail screen.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class TransferRoutes {
    static final String[] STATUS_NAMES = {"待运输", "运输中", "已完成"};

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static JsonObject find(JsonArray rows, String field, String value) throws BackendServer.Failure {
        for (JsonElement e : rows) {
            if (value != null && value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure("单据不存在");
    }

    static void setStatus(JsonObject order, int status, String who) {
        order.addProperty("TRANSPORTSTATUS", String.valueOf(status));
        order.addProperty("TRANSPORTSTATUSNAME", STATUS_NAMES[status]);
        JsonObject point = new JsonObject();
        point.addProperty("REALNAME", who + "：" + STATUS_NAMES[status]);
        point.addProperty("DLTIME", now());
        point.addProperty("IMG", "");
        BackendServer.list(order, "FOLLOW").add(point);
    }

    static void register(BackendServer s) {
        JsonObject data = s.data;
        s.routes.put("/zc/dy_assignplan/GetPlanList", (p, u) -> {
            JsonArray plans = array(data, "dyPlans");
            if ("1".equals(p.get("my_his"))) {
                // 常用: the plans this driver has grabbed before
                JsonArray mine = new JsonArray();
                for (JsonElement e : plans) {
                    for (JsonElement o : array(data, "inOrders")) {
                        if (o.getAsJsonObject().get("PK_PLAN").equals(e.getAsJsonObject().get("BILLNO"))
                                && o.getAsJsonObject().get("USERID").equals(need(u).get("USERID"))) {
                            mine.add(e);
                            break;
                        }
                    }
                }
                plans = mine;
            }
            return page(plans, p, filter());
        });
        s.routes.put("/zc/dy_assignplan_dtl/queryIsGroup", (p, u) -> {
            JsonObject user = need(u);
            if (!user.has("DY_CAR")) {
                return result(null);
            }
            JsonObject r = new JsonObject();
            r.addProperty("CARSNAME", user.get("DY_CAR").getAsString());
            r.addProperty("resultMes", "");
            return result(r);
        });
        s.routes.put("/zc/dy_assignplan/GrapOrder", (p, u) -> {
            JsonObject user = need(u);
            if (!user.has("DY_CAR")) {
                throw new BackendServer.Failure("请先绑车");
            }
            JsonObject plan = find(array(data, "dyPlans"), "BILLNO", p.get("keyValue"));
            JsonObject order = plan.deepCopy();
            order.addProperty("USERID", user.get("USERID").getAsString());
            order.addProperty("PK_PLAN", plan.get("BILLNO").getAsString());
            order.addProperty("BILLNO", "DB" + System.nanoTime());
            order.addProperty("DRIVERSNAME", user.get("REALNAME").getAsString());
            order.addProperty("CARSNAME", user.get("DY_CAR").getAsString());
            order.addProperty("CARSTATUSNAME", PlanRoutes.carStatus(data, "VNAME", user.get("DY_CAR").getAsString()));
            order.addProperty("SHJLTYPENAME", plan.get("SHJLTYPE_NAME").getAsString());
            order.addProperty("PCSTATUSNAME", "已派车");
            order.addProperty("PCD_TYPE", plan.get("BILLTYPE").getAsString());
            order.addProperty("TRANSSTIME", "");
            order.addProperty("HANDCAR", "");
            setStatus(order, 0, user.get("REALNAME").getAsString());
            BackendServer.list(data, "inOrders").add(order);
            return ok();
        });
        s.routes.put("/zc/dy_assignplan_dtl/GetPageList",
                (p, u) -> page(array(data, "inOrders"), p, filter("USERID", need(u).get("USERID").getAsString())));
        s.routes.put("/zc/dy_assignplan_dtl/GetFormJson",
                (p, u) -> result(find(array(data, "inOrders"), "BILLNO", p.get("keyValue"))));
        s.routes.put("/common/assignplan_car_follow/getFollowInfo", (p, u) -> {
            JsonObject order = find(array(data, "inOrders"), "BILLNO", p.get("keyValue"));
            return result(order.has("FOLLOW") ? order.get("FOLLOW") : new JsonArray());
        });
        s.routes.put("/zc/dy_assignplan_dtl/UpdateStatus", (p, u) -> {
            JsonObject order = find(array(data, "inOrders"), "BILLNO", p.get("keyValue"));
            String who = need(u).get("REALNAME").getAsString();
            if ("200".equals(p.get("status"))) {
                order.addProperty("TRANSSTIME", now());
                setStatus(order, 1, who);
            } else if ("210".equals(p.get("status"))) {
                setStatus(order, 2, who);
            }
            return ok();
        });
        s.routes.put("/zc/dy_assignplan_dtl/UpdateTrailer", (p, u) -> {
            JsonObject order = find(array(data, "inOrders"), "BILLNO", p.get("keyValue"));
            order.addProperty("HANDCAR", find(array(data, "cars"), "BILLNO", p.get("carsId")).get("VNAME").getAsString());
            return ok();
        });
        s.routes.put("/zc/dy_assignplan_dtl/CloseOrder", (p, u) -> {
            JsonObject order = find(array(data, "inOrders"), "BILLNO", p.get("keyValue"));
            order.addProperty("VMEMO", p.getOrDefault("reason", ""));
            setStatus(order, 2, need(u).get("REALNAME").getAsString());
            order.addProperty("TRANSPORTSTATUSNAME", "已关闭");
            return ok();
        });
        // the driver's cars, used as trailers
        s.routes.put("/bd/bd_cars_cn/GetPageHandListCn",
                (p, u) -> page(array(data, "cars"), p, filter("USERID", p.getOrDefault("userId", "-"))));
    }
}
