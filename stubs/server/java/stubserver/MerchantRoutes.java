// Stand-in for the app's server (not the real backend): the review of a merchant's store
// (api/user/check_store), and more stores of agent 1 in the review states the merchant data screen
// tells apart (stub-seed-merchant.json, added to Data.stores).
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.StubServer.reply;

final class MerchantRoutes {
    static class Seed {
        List<Map<String, Object>> stores;
    }

    static void register(StubServer s) {
        for (Map<String, Object> store : s.seed("stub-seed-merchant.json", Seed.class).stores) {
            store.replaceAll((k, v) -> v instanceof String && ((String) v).startsWith("uploads/") ? s.baseUrl() + v : v);
            s.data.stores.add(store);
        }
        s.route("api/user/check_store", req -> checkStore(s, req));
    }

    /** Status "1" passes the agent's store, "3" turns it down with the reason in status_desc. */
    static Object checkStore(StubServer s, Request req) {
        Map<String, Object> store = s.data.store(s.user(req), req.get("store_id"));
        if (store == null) return reply(2, "门店不存在");
        String status = req.get("status"), reason = req.get("status_desc").trim();
        if (!status.equals("1") && !status.equals("3")) return reply(2, "审核状态错误");
        if (status.equals("3") && reason.isEmpty()) return reply(2, "请填写不通过的原因");
        store.put("status", Integer.parseInt(status));
        store.put("status_desc", status.equals("1") ? "审核通过" : reason);
        store.put("updated_at", StubServer.now());
        return reply(1, "审核成功");
    }
}
