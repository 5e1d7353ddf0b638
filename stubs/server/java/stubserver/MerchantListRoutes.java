// Stand-in for the app's server (not the real backend): the merchant list and search, and binding
// an empty QR code to a store.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.reply;

final class MerchantListRoutes {

    static class Codes {
        List<Code> codes = new ArrayList<>();
    }

    /** A printed QR code; empty while store_id is "". */
    static class Code {
        String code_number, store_id = "", merchant_id = "", updated_at = "";
    }

    static void register(StubServer s) {
        Codes seed = s.seed("stub-seed-codes.json", Codes.class);
        s.route("api/user/store_lists", req -> storeLists(s, req));
        s.route("api/user/bindQr", req -> bindQr(s, seed, req));
    }

    /** Stores of the token's agent and those below, or of the agent user_id names; by name part and review code, newest first. */
    static Object storeLists(StubServer s, Request req) {
        List<Data.User> agents = req.get("user_id").isEmpty() ? s.data.tree(s.user(req)) : List.of(AgentRoutes.agent(s, req));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> st : s.data.stores) {
            Data.User owner = agents.stream().filter(a -> a.id == ((Number) st.get("user_id")).intValue()).findFirst().orElse(null);
            String name = String.valueOf(st.getOrDefault("store_name", ""));
            int status = ((Number) st.get("status")).intValue(); // 1 审核通过, 2 待审核, 3 未通过
            if (owner == null || !name.contains(req.get("store_name").trim())
                    || !req.get("status").isEmpty() && !req.get("status").equals(String.valueOf(status))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", st.get("id"));
            row.put("store_id", st.get("store_id"));
            row.put("store_name", name);
            row.put("status", status);
            row.put("status_desc", st.get("status_desc"));
            row.put("created_at", st.get("created_at"));
            row.put("updated_at", st.getOrDefault("updated_at", st.get("created_at")));
            row.put("user_id", owner.id);
            row.put("user_name", owner.name);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("created_at")).reversed());
        return AgentRoutes.page(req, rows);
    }

    /** Binds the empty code code_number to the store store_id and, if merchant_id is sent, that member of its staff. */
    static Object bindQr(StubServer s, Codes codes, Request req) {
        Map<String, Object> store = s.data.store(s.user(req), req.get("store_id"));
        if (store == null) return reply(2, "门店不存在");
        Code code = codes.codes.stream().filter(c -> c.code_number.equals(req.get("code_number").trim())).findFirst().orElse(null);
        if (code == null) return reply(2, "无效的二维码");
        if (!code.store_id.isEmpty()) return reply(2, "该二维码已绑定门店");
        List<String> staff = ((List<?>) store.getOrDefault("staff", List.of())).stream()
                .map(m -> ((Map<?, ?>) m).get("merchant_id"))
                .map(id -> id instanceof Number n ? String.valueOf(n.intValue()) : String.valueOf(id)).collect(Collectors.toList());
        if (req.has("merchant_id") && !staff.contains(req.get("merchant_id"))) return reply(2, "收银员不存在");
        code.store_id = req.get("store_id");
        code.merchant_id = req.get("merchant_id");
        code.updated_at = StubServer.now();
        return reply(1, "绑定成功", Map.of("code", code.code_number));
    }
}
