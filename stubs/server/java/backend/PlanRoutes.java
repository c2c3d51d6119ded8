/*
 * Part of the backend stand-in (see BackendServer): the 派车 (dispatch) endpoints: plans,
 * the pickers' base data, and saving transport orders (运单) from plans or from the dispatch
 * form. A saved order is seen by its creator and its driver.
 */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.filter;
import static backend.BackendServer.need;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.result;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class PlanRoutes {
    static void register(BackendServer s) {
        JsonObject data = s.data;
        s.routes.put("/common/assignplan/selectAssignplan_plan_all_list", (p, u) -> page(array(data, "plans"), p, filter()));
        s.routes.put("/common/assignplan/GetIsOperation", (p, u) -> {
            String role = need(u).get("CATEGORY").getAsString();
            JsonObject r = new JsonObject();
            boolean may = "T".equals(role) || "1".equals(role);
            r.addProperty("operFlag", may ? "1" : "0");
            r.addProperty("msg", may ? "" : "当前用户没有派车权限");
            return result(r);
        });
        s.routes.put("/bd/bd_material/GetList", (p, u) -> page(array(data, "materials"), p, filter()));
        s.routes.put("/bd/bd_material_category/CommonGet", (p, u) -> result(array(data, "materialTree")));
        s.routes.put("/bd/bd_supplier_category/CommonGetNew", (p, u) -> page(array(data, "shippers"), p, filter()));
        s.routes.put("/bd/bd_supplier_stand/CommonGetFhdw",
                (p, u) -> page(array(data, "sendUnits"), p, filter("PK_SUPPLIER", p.getOrDefault("pk_supplier", ""))));
        s.routes.put("/bd/bd_Store/SelectedTreeStoreList", (p, u) -> page(array(data, "stores"), p, filter()));
        s.routes.put("/bd/bd_customer/GetList", (p, u) -> page(array(data, "customers"), p, filter()));
        s.routes.put("/bd/bd_drivers/GetPageList",
                (p, u) -> page(array(data, "drivers"), p, filter("OWNER", need(u).get("USERID").getAsString())));
        // the dispatch form, for both business types
        BackendServer.Handler dispatch = (p, u) -> {
            JsonArray details = new Gson().fromJson(p.getOrDefault("DETAILS", "[{}]"), JsonArray.class);
            JsonObject detail = details.get(0).getAsJsonObject();
            JsonObject order = newOrder(data, need(u), p);
            for (String k : new String[]{"MATERIALNAME", "SUPPLIERNAME", "PK_SUPPLIER", "ESTNAME", "ORGNAME", "PK_ORG",
                    "CONSIGNEE_CNAME", "CONSIGNEE_CODE", "IN_STOCK_NAME", "IN_STOCK_NO", "DESTINATION", "PK_DESTINATION"}) {
                if (detail.has(k)) {
                    order.add(k, detail.get(k));
                }
            }
            order.addProperty("PCD_TYPE", p.getOrDefault("BDATAFROM", "0"));
            for (JsonElement e : array(data, "plans")) {
                if (e.getAsJsonObject().get("VBILLCODE").getAsString().equals(p.get("ORDER_NO"))) {
                    order.add("SENDADDRESS", e.getAsJsonObject().get("SENDADDRESS"));
                    order.add("RECEIVEADDRESS", e.getAsJsonObject().get("RECEIVEADDRESS"));
                    fromPlan(detail, e.getAsJsonObject());
                }
            }
            order.add("DETAILS", details);
            places(order);
            return ok();
        };
        s.routes.put("/sd/sd_assignplan/Save", dispatch);
        s.routes.put("/common/assignplan/addReceivedTran", dispatch);
        // transport orders from the chosen plans: one order for all, its quantity per plan
        s.routes.put("/common/assignplan/SaveTranOrders", (p, u) -> {
            JsonArray details = new Gson().fromJson(p.getOrDefault("DETAILS", "[]"), JsonArray.class);
            if (details.size() == 0) {
                throw new BackendServer.Failure("请选择计划");
            }
            JsonObject first = TransferRoutes.find(array(data, "plans"), "BILLNO", details.get(0).getAsJsonObject().get("BILLNO").getAsString());
            JsonObject order = newOrder(data, need(u), p);
            for (String k : new String[]{"PCD_TYPE", "MATERIALNAME", "SUPPLIERNAME", "PK_SUPPLIER", "SENDORGNAME", "ORGNAME",
                    "ESTNAME", "SENDADDRESS", "RECEIVEADDRESS", "TRAFFICCOMPANYNAME"}) {
                order.add(k, first.get(k));
            }
            // the chosen send unit, appointment time and count
            for (String k : new String[]{"PK_SENDUNIT", "PREDICTTIME", "SETTLEMENTIDENT"}) {
                order.addProperty(k, p.getOrDefault(k, ""));
            }
            for (JsonElement e : array(data, "sendUnits")) {
                if (e.getAsJsonObject().get("BILLNO").getAsString().equals(p.get("PK_SENDUNIT"))) {
                    order.add("SENDORGNAME", e.getAsJsonObject().get("VNAME"));
                }
            }
            double total = 0;
            for (JsonElement e : details) {
                JsonObject plan = TransferRoutes.find(array(data, "plans"), "BILLNO", e.getAsJsonObject().get("BILLNO").getAsString());
                double qty = e.getAsJsonObject().get("PDTLNUM").getAsDouble();
                plan.addProperty("CONTRACTALLOWANCE", String.valueOf(Double.parseDouble(plan.get("CONTRACTALLOWANCE").getAsString()) - qty));
                total += qty;
                fromPlan(e.getAsJsonObject(), plan);
                e.getAsJsonObject().add("SENDORGNAME", order.get("SENDORGNAME"));
            }
            order.addProperty("PNUM", String.valueOf(total));
            order.add("DETAILS", details);
            places(order);
            return ok();
        });
    }

    /** A new 待运输 order from the posted driver and car, visible to its creator and driver. */
    static JsonObject newOrder(JsonObject data, JsonObject user, Map<String, String> p) {
        JsonObject order = new JsonObject();
        order.addProperty("BILLNO", "YD" + System.nanoTime());
        order.addProperty("VISIBLE", "," + user.get("USERID").getAsString() + "," + p.getOrDefault("PK_DRIVERS", "") + ",");
        for (String k : new String[]{"DRIVERSNAME", "PK_DRIVERS", "CARSNAME", "PK_CARS", "TRAFFICCOMPANYNAME", "HANDCAR", "VMEMO"}) {
            order.addProperty(k, p.getOrDefault(k, ""));
        }
        order.addProperty("CARSTATUSNAME", carStatus(data, "BILLNO", p.getOrDefault("PK_CARS", "")));
        order.addProperty("TRANSPORTSTATUS", "0");
        order.addProperty("TRANSPORTSTATUSNAME", "待运输");
        order.addProperty("TRANSSTIME", "");
        order.addProperty("CREATIONTIME", TransferRoutes.now());
        BackendServer.list(data, "orders").add(order);
        return order;
    }

    /** The car's state as the order and transfer rows show it. */
    static String carStatus(JsonObject data, String field, String value) {
        for (JsonElement e : array(data, "cars")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return "1".equals(e.getAsJsonObject().get("ISIDLE").getAsString()) ? "空闲" : "作业中";
            }
        }
        return "";
    }

    /** A detail row takes what it does not carry from its plan: its number, quantities and goods. */
    static void fromPlan(JsonObject row, JsonObject plan) {
        row.add("PK_PLAN", plan.get("BILLNO"));
        row.add("JLNUM", plan.get("PNUM"));
        row.add("YLNUM", plan.get("CONTRACTALLOWANCE"));
        for (String k : new String[]{"SUPPLIERNAME", "SENDORGNAME", "SENDADDRESS", "RECEIVEADDRESS", "MATERIAL_CLASS",
                "MATERIALNAME", "MATSPEC", "ESTNAME"}) {
            if (!row.has(k) || row.get(k).getAsString().isEmpty()) {
                row.add(k, plan.get(k));
            }
        }
    }

    /** The province and city of the start and end, read from the addresses. */
    static void places(JsonObject order) {
        String[][] ends = {{"SENDADDRESS", "FPROVINCE", "FCITY"}, {"RECEIVEADDRESS", "SPROVINCE", "SCITY"}};
        for (String[] end : ends) {
            String address = order.has(end[0]) && !order.get(end[0]).isJsonNull() ? order.get(end[0]).getAsString() : "";
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(.*?省)?(.*?市)?").matcher(address);
            m.find();
            order.addProperty(end[1], m.group(1) == null ? "" : m.group(1));
            order.addProperty(end[2], m.group(2) == null ? "" : m.group(2));
        }
    }
}
