/*
 * Part of the backend stand-in (see BackendServer): vehicles. The user's cars, saving a car
 * (with its uploaded photos), car types, searching all cars and adding one to the user's, the
 * car bound for transfers, and the car statistics per customer.
 */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.filter;
import static backend.BackendServer.need;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class CarRoutes {
    // uploaded photo field -> the car's field
    static final String[][] PHOTOS = {{"DLPICURLIMG", "DLPICURL"}, {"RTCPICURLIMG", "RTCPICURL"}, {"HBINFOIMG", "VDEF1"},
            {"VDEF5IMG", "VDEF5"}, {"VDEF7IMG", "VDEF7"}, {"VDEF9IMG", "VDEF9"}};
    // code field -> its name field and dictionary
    static final String[][] NAMES = {{"POWERTYPE", "POWERTYPENAME", "POWERTYPE"}, {"EMISSION", "EMISSIONNAME", "EMISSION"},
            {"CRSPROP", "CRSPROPNAME", "CRSPROP"}, {"UNLOADTYPE", "UNLOADTYPENAME", "xzfs"}};

    static void register(BackendServer s) {
        JsonObject data = s.data;
        s.routes.put("/bd/bd_Car/GetPageList", (p, u) -> page(array(data, "cars"), p, filter("USERID", p.getOrDefault("userId", "-"))));
        s.routes.put("/bd/bd_Car/SearchList", (p, u) -> page(array(data, "cars"), p, filter()));
        s.routes.put("/bd/bd_crstype/CommonGet", (p, u) -> page(array(data, "carTypes"), p, filter()));
        s.routes.put("/bd/bd_Car/Save", (p, u) -> {
            String userId = need(u).get("USERID").getAsString();
            JsonObject car;
            if (p.getOrDefault("keyValue", "").isEmpty()) {
                car = new JsonObject();
                car.addProperty("BILLNO", "car-" + System.nanoTime());
                car.addProperty("USERID", userId);
                car.addProperty("ISIDLE", "1");
                car.addProperty("ISBLACK", "0");
                car.addProperty("CREATIONTIME", TransferRoutes.now());
                data.getAsJsonArray("cars").add(car);
            } else {
                car = TransferRoutes.find(array(data, "cars"), "BILLNO", p.get("keyValue"));
            }
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().endsWith("IMG") && !e.getKey().equals("keyValue")) {
                    car.addProperty(e.getKey(), e.getValue());
                }
            }
            // the car's org is read back as ORGNAME
            if (p.containsKey("ORG_NAME")) {
                car.addProperty("ORGNAME", p.get("ORG_NAME"));
            }
            for (String[] photo : PHOTOS) {
                if (p.containsKey(photo[0])) {
                    car.addProperty(photo[1], p.get(photo[0]));
                }
            }
            for (String[] name : NAMES) {
                for (JsonElement item : array(data.getAsJsonObject("dictionary"), name[2])) {
                    if (item.getAsJsonObject().get("ItemValue").getAsString().equals(p.get(name[0]))) {
                        car.add(name[1], item.getAsJsonObject().get("ItemName"));
                    }
                }
            }
            return ok();
        });
        s.routes.put("/bd/bd_Car/AddMyCar", (p, u) -> {
            String userId = need(u).get("USERID").getAsString();
            JsonObject car = TransferRoutes.find(array(data, "cars"), "BILLNO", p.get("keyValue")).deepCopy();
            car.addProperty("BILLNO", car.get("BILLNO").getAsString() + "-" + userId);
            car.addProperty("USERID", userId);
            data.getAsJsonArray("cars").add(car);
            return ok();
        });
        s.routes.put("/zc/dy_bind/Bind", (p, u) -> {
            JsonObject car = TransferRoutes.find(array(data, "cars"), "BILLNO", p.get("carId"));
            need(u).add("DY_CAR", car.get("VNAME"));
            return ok();
        });
        s.routes.put("/zc/dy_bind/Unbind", (p, u) -> {
            need(u).remove("DY_CAR");
            return ok();
        });
        // per customer of the user's orders: how many cars and orders
        s.routes.put("/common/assignplan/GetCarStatistic", (p, u) -> {
            String me = "," + need(u).get("USERID").getAsString() + ",";
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            Map<String, Set<String>> cars = new LinkedHashMap<>();
            for (JsonElement e : array(data, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("VISIBLE").getAsString().contains(me) || !o.has("PK_SUPPLIER")) {
                    continue;
                }
                String id = o.get("PK_SUPPLIER").getAsString();
                JsonObject row = rows.computeIfAbsent(id, k -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("PK_SUPPLIER", k);
                    r.add("SUPPLIERNAME", o.get("SUPPLIERNAME"));
                    r.addProperty("ORDERS", 0);
                    return r;
                });
                row.addProperty("ORDERS", row.get("ORDERS").getAsInt() + 1);
                cars.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(o.get("CARSNAME").getAsString());
                row.addProperty("CARS", cars.get(id).size());
            }
            JsonArray out = new JsonArray();
            rows.values().forEach(out::add);
            return MineRoutes.rows(out);
        });
    }
}
