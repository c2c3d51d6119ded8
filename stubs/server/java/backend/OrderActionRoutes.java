/*
 * Part of the backend stand-in (see BackendServer): what is done to one transport order (运单):
 * its details, freight, loading and unloading photos, weigh bills, fines and what is due, the
 * tram (电车) binding, the factory registration and the factory route.
 */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.filter;
import static backend.BackendServer.list;
import static backend.BackendServer.need;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.result;
import static backend.MineRoutes.rows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class OrderActionRoutes {
    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032X", new java.math.BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(BackendServer s) {
        JsonObject data = s.data;
        JsonArray orders = array(data, "orders");
        s.routes.put("/common/assignplan/GetFormJson", (p, u) -> {
            JsonObject r = new JsonObject();
            r.add("details", TransferRoutes.find(orders, "BILLNO", p.get("keyValue")).get("DETAILS"));
            return result(r);
        });
        s.routes.put("/common/assignplan/SaveFreight", (p, u) -> {
            need(u);
            JsonObject freight = new JsonObject();
            freight.addProperty("PRICE", p.get("PRICE"));
            freight.addProperty("VMEMO", p.get("VMEMO"));
            // the feedback is what the server holds for the order
            JsonObject order = TransferRoutes.find(orders, "BILLNO", p.get("keyValue"));
            freight.addProperty("FEEDBACK", order.has("FEEDBACK") ? order.get("FEEDBACK").getAsString() : "");
            order.add("FREIGHT", freight);
            return ok();
        });
        s.routes.put("/common/assignplan/GetFreight",
                (p, u) -> result(TransferRoutes.find(orders, "BILLNO", p.get("keyValue")).get("FREIGHT")));
        // photos at loading (type 1) and unloading (type 2), uploaded as file0, file1, ...
        s.routes.put("/common/assignplan/UploadPhoto", (p, u) -> {
            need(u);
            JsonObject order = TransferRoutes.find(orders, "BILLNO", p.get("keyValue"));
            boolean load = "1".equals(p.get("type"));
            JsonArray photos = list(order, load ? "ZF_IMGS" : "XF_IMGS");
            for (int i = 0; p.containsKey("file" + i); i++) {
                photos.add(p.get("file" + i));
            }
            order.addProperty(load ? "ZFFLAG" : "XFFLAG", "1");
            return ok();
        });
        s.routes.put("/common/assignplan/GetPhoto", (p, u) -> result(list(TransferRoutes.find(orders, "BILLNO",
                p.get("keyValue")), "1".equals(p.get("type")) ? "ZF_IMGS" : "XF_IMGS")));
        // the weigh bills of an order, in the shape of the order's weigh-bill rows
        s.routes.put("/wb/weighbill/GetListByAssign", (p, u) -> {
            JsonObject order = TransferRoutes.find(orders, "BILLNO", p.get("keyValue"));
            JsonArray out = new JsonArray();
            for (JsonElement e : page(array(data, "weighs"), filter("rows", "1000"), filter("PK_ASSIGNPLAN", p.get("keyValue"))).getAsJsonArray("rows")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                String[][] names = {{"CARS", "CARSNAME"}, {"MATERIAL", "MATERIALNAME"}, {"SENDORG", "CUSTOMERNAME"}, {"RECEIVEORG", "SUPPLIERNAME"}};
                for (String[] n : names) {
                    w.add(n[1], w.get(n[0]));
                }
                w.add("PCD_TYPE", order.get("PCD_TYPE"));
                w.add("PCD_TYPENAME", w.get("DATATYPENAME"));
                out.add(w);
            }
            return rows(out);
        });
        // a fine on an order: due from the driver, with its fee line
        s.routes.put("/wxPay/fee_detail/AddFine", (p, u) -> {
            need(u);
            JsonObject order = TransferRoutes.find(orders, "BILLNO", p.get("keyValue"));
            JsonObject due = new JsonObject();
            due.addProperty("BILLNO", "FK" + System.nanoTime());
            due.add("PK_ASSIGNPLAN", order.get("BILLNO"));
            for (String k : new String[]{"DRIVERSNAME", "CARSNAME", "MATERIALNAME", "TRAFFICCOMPANYNAME", "PK_ORG"}) {
                due.add(k, order.get(k));
            }
            due.add("KSNAME", order.get("SUPPLIERNAME"));
            due.addProperty("PAY_TYPE", "2");
            due.addProperty("PAY_STATUS", "3");
            due.addProperty("PRICE", p.get("PRICE"));
            due.addProperty("VDEF4", "1");
            list(data, "dues").add(due);
            JsonObject fee = due.deepCopy();
            fee.addProperty("OWNER", order.get("SUPPLIERNAME").getAsString());
            fee.addProperty("FEENAME", p.get("FEENAME") + "：" + p.get("REASON"));
            fee.addProperty("GROSS", "1");
            fee.addProperty("UNITNAME", "次");
            fee.addProperty("TOTAL_FEE", p.get("PRICE"));
            for (String k : new String[]{"ISFREE", "SETTLE_TYPE", "DR"}) {
                fee.addProperty(k, "0");
            }
            list(data, "fees").add(fee);
            return ok();
        });
        s.routes.put("/wxPay/trade/GetPayList",
                (p, u) -> result(page(array(data, "dues"), filter("rows", "1000"), filter("PK_ASSIGNPLAN", p.get("keyValue"))).get("rows")));
        s.routes.put("/wxPay/fee_detail/GetList", (p, u) -> page(array(data, "fees"), p, filter()));
        // the prepay order of an unpaid due; VDEF4 "1" when its fee is reviewed
        s.routes.put("/wxPay/trade/prepare_pay", (p, u) -> {
            JsonObject due = TransferRoutes.find(array(data, "dues"), "BILLNO", p.get("tradeId"));
            if (!"3".equals(due.get("PAY_STATUS").getAsString())) {
                return result(null);
            }
            // the reviewed flag, and the WeChat pay fields of a new prepay order, signed (MD5 of the
            // sorted fields and the merchant key, as WeChat pay signs them)
            JsonObject r = new JsonObject();
            r.addProperty("appid", data.get("wxAppId").getAsString());
            r.addProperty("partnerid", data.get("wxPartnerId").getAsString());
            r.addProperty("prepayid", "wx" + System.currentTimeMillis() + due.get("BILLNO").getAsString());
            r.addProperty("noncestr", Long.toHexString(new java.util.Random().nextLong()));
            r.addProperty("package", "Sign=WXPay");
            r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            java.util.TreeMap<String, String> sorted = new java.util.TreeMap<>();
            r.entrySet().forEach(e -> sorted.put(e.getKey(), e.getValue().getAsString()));
            StringBuilder text = new StringBuilder();
            sorted.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
            text.append("key=").append(data.get("wxKey").getAsString());
            r.addProperty("sign", md5(text.toString()));
            r.add("VDEF4", due.get("VDEF4"));
            return result(r);
        });
        // the tram (电车) the factory assigns, until one is bound (VDEF6 car, VDEF4 driver)
        s.routes.put("/common/assignplan/GetIsBindDianche", (p, u) -> {
            JsonObject order = TransferRoutes.find(orders, "BILLNO", p.get("keyValue"));
            JsonObject r = new JsonObject();
            boolean bound = order.has("VDEF6") && !order.get("VDEF6").getAsString().isEmpty();
            r.addProperty("operFlag", bound ? "0" : "1");
            r.addProperty("msg", bound ? "该运单已绑定电车" : "");
            r.add("DC_VNAME", order.get("DC_VNAME"));
            r.add("DC_PK_DRIVERS", order.get("DC_PK_DRIVERS"));
            return result(r);
        });
        s.routes.put("/common/assignplan/BindDianche", (p, u) -> {
            need(u);
            JsonObject order = TransferRoutes.find(orders, "BILLNO", p.get("keyValue"));
            JsonObject driver = TransferRoutes.find(array(data, "drivers"), "BILLNO", p.get("DC_PK_DRIVERS"));
            order.addProperty("VDEF6", p.get("DC_VNAME"));
            order.add("VDEF4", driver.get("VNAME"));
            return ok();
        });
        // factory registration (疫情录入): once an order
        s.routes.put("/sd/factory_registration/GetIsFacRegistra", (p, u) -> {
            JsonObject r = new JsonObject();
            r.addProperty("operFlag", list(TransferRoutes.find(orders, "BILLNO", p.get("keyValue")), "FAC").size() == 0 ? "1" : "0");
            r.add("prompt", data.get("facPrompt"));
            return result(r);
        });
        s.routes.put("/sd/factory_registration/SaveForm", (p, u) -> {
            need(u);
            JsonObject order = TransferRoutes.find(orders, "BILLNO", p.get("BILLNO"));
            JsonObject entry = new JsonObject();
            for (String k : new String[]{"TEMPERATURE", "FROMADDRESS", "TEL"}) {
                entry.addProperty(k, p.get(k));
            }
            entry.addProperty("CREATIONTIME", TransferRoutes.now());
            list(order, "FAC").add(entry);
            order.addProperty("FAC_COUNT", list(order, "FAC").size());
            return ok();
        });
        s.routes.put("/sd/factory_registration/GetList",
                (p, u) -> rows(list(TransferRoutes.find(orders, "BILLNO", p.get("keyValue")), "FAC")));
        // the way points of the factory route of an order's type
        s.routes.put("/ts/ts_navigation/QueryRouteByAsspId",
                (p, u) -> result(array(data.getAsJsonObject("factoryRoutes"), p.get("asspType"))));
    }
}
