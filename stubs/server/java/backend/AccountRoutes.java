/*
 * Part of the backend stand-in (see BackendServer): the account and its people: password,
 * profile, common addresses, invitations (a fleet is an accepted person invitation), the user's
 * drivers and the use notes.
 */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.filter;
import static backend.BackendServer.list;
import static backend.BackendServer.need;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AccountRoutes {
    static void register(BackendServer s) {
        JsonObject data = s.data;
        s.routes.put("/baseUser/UpdatePassword", (p, u) -> {
            JsonObject user = u != null ? u : s.findUser("ACCOUNT", p.getOrDefault("account", ""));
            if (user == null) {
                throw new BackendServer.Failure("账号不存在");
            }
            if (!user.get("PASSWORD").getAsString().equals(p.get("oldPassword"))) {
                throw new BackendServer.Failure("原密码错误");
            }
            user.addProperty("PASSWORD", p.get("newPassword"));
            return ok();
        });
        s.routes.put("/baseUser/SaveInfo", (p, u) -> {
            JsonObject user = need(u);
            for (String k : new String[]{"REALNAME", "MOBILE", "ENCODE"}) {
                user.addProperty(k, p.get(k));
            }
            user.addProperty("ISINFO", "1");
            return ok();
        });
        s.routes.put("/bd/common_address/GetList", (p, u) -> MineRoutes.rows(
                MineRoutes.mine(list(data, "addresses"), need(u).get("USERID").getAsString(), "name", null, null)));
        s.routes.put("/bd/common_address/Save", (p, u) -> {
            JsonObject place = new JsonObject();
            place.add("USERID", need(u).get("USERID"));
            place.addProperty("name", p.get("name"));
            place.addProperty("address", p.get("address"));
            list(data, "addresses").add(place);
            u.addProperty("ISADDRESS", "1");
            return ok();
        });
        s.routes.put("/bd/common_address/Delete", (p, u) -> {
            JsonArray all = list(data, "addresses");
            int left = 0;
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject a = all.get(i).getAsJsonObject();
                if (a.get("USERID").equals(need(u).get("USERID"))) {
                    if (a.get("name").getAsString().equals(p.get("name")) && a.get("address").getAsString().equals(p.get("address"))) {
                        all.remove(i);
                    } else {
                        left++;
                    }
                }
            }
            u.addProperty("ISADDRESS", left > 0 ? "1" : "0");
            return ok();
        });
        s.routes.put("/bd/invite/GetList", (p, u) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : list(data, "invites")) {
                JsonObject i = e.getAsJsonObject();
                if (i.get("USERID").equals(need(u).get("USERID")) && i.get("KIND").getAsString().equals(p.get("kind"))
                        && (p.getOrDefault("status", "").isEmpty() || i.get("CURRSTATUS").getAsString().equals(p.get("status")))) {
                    rows.add(i);
                }
            }
            return MineRoutes.rows(rows);
        });
        s.routes.put("/bd/invite/Answer", (p, u) -> {
            JsonObject invite = TransferRoutes.find(list(data, "invites"), "ID", p.get("ID"));
            if (!invite.get("USERID").equals(need(u).get("USERID")) || !"0".equals(invite.get("CURRSTATUS").getAsString())) {
                throw new BackendServer.Failure("该邀请已处理");
            }
            invite.addProperty("CURRSTATUS", p.get("status"));
            return ok();
        });
        s.routes.put("/bd/bd_drivers/Save", (p, u) -> {
            JsonObject driver = new JsonObject();
            driver.add("OWNER", need(u).get("USERID"));
            driver.addProperty("BILLNO", "drv-" + System.nanoTime());
            for (String k : new String[]{"VNAME", "MOBILE", "IDCARD"}) {
                driver.addProperty(k, p.get(k));
            }
            list(data, "drivers").add(driver);
            return ok();
        });
        s.routes.put("/sys/sys_instructions/GetList", (p, u) -> page(list(data, "instructions"), p, filter()));
    }
}
