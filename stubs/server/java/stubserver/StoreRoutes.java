// Stand-in for the app's server (not the real backend): regions, and the merchants' stores and
// their staff, which the merchant, equipment, bill and onboarding screens share (Data.stores).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.reply;

final class StoreRoutes {
    static void register(StubServer s) {
        s.route("api/basequery/city", req -> reply(1, "获取成功", s.data.regions.stream()
                .filter(r -> String.valueOf(r.area_parent_id).equals(req.get("area_code")))
                .collect(Collectors.toList())));
        s.route("api/user/store_all_lists", req -> {
            Data.User u = s.user(req);
            Map<String, Object> store = s.data.store(u, req.get("store_id"));
            if (store == null) return reply(2, "门店不存在");
            List<Map<String, Object>> stores = new ArrayList<>();
            Data.User owner = s.data.userById(((Number) store.get("user_id")).intValue());
            for (Map<String, Object> other : s.data.storesOf(owner)) {
                if (other.get("merchant_id").equals(store.get("merchant_id"))) {
                    stores.add(Map.of("store_id", other.get("store_id"), "store_short_name", other.get("store_short_name")));
                }
            }
            return reply(1, "获取成功", stores);
        });
        s.route("api/basequery/merchant_lists", req -> {
            Map<String, Object> store = s.data.store(s.user(req), req.get("store_id"));
            if (store == null) return reply(2, "门店不存在");
            return reply(1, "获取成功", store.getOrDefault("staff", List.of()));
        });
    }
}
