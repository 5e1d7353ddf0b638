// Stand-in for the app's server (not the real backend): an agent's lower agents.
package stubserver;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.reply;

final class AgentRoutes {
    static void register(StubServer s) {
        s.route("api/user/get_sub_users", req -> {
            Data.User boss = agent(s, req);
            return page(req, s.data.users.stream().filter(x -> x.pid == boss.id)
                    .map(x -> row(s, x)).collect(Collectors.toList()));
        });
    }

    /**
     * The token's agent, or with a user_id the agent below it (or itself) with that id; the list
     * screen's 本人 sends the login's config_id instead of an id, which names the agent too.
     */
    static Data.User agent(StubServer s, Request req) {
        Data.User u = s.user(req);
        if (req.get("user_id").isEmpty()) return u;
        return s.data.tree(u).stream().filter(a -> String.valueOf(a.id).equals(req.get("user_id"))
                || a.config_id.equals(req.get("user_id"))).findFirst()
                .orElseThrow(() -> new StubServer.Halt(reply(2, "代理不存在")));
    }

    /** An agent as the agent lists show it: the profile without the computed count and level name. */
    static Map<String, Object> row(StubServer s, Data.User u) {
        Map<String, Object> d = AccountRoutes.profile(s, u);
        d.remove("sub_user_count");
        d.remove("level_name");
        return d;
    }

    /** Page p (from 1) of l rows (default 1 and 15), with the page fields and the total t. */
    static Map<String, Object> page(Request req, List<?> rows) {
        int p = req.get("p").isEmpty() ? 1 : Integer.parseInt(req.get("p"));
        int l = req.get("l").isEmpty() ? 15 : Integer.parseInt(req.get("l"));
        int from = Math.min(rows.size(), Math.max(0, (p - 1) * l));
        Map<String, Object> m = reply(1, "获取成功", rows.subList(from, Math.min(rows.size(), from + l)));
        m.put("p", p);
        m.put("l", l);
        m.put("t", rows.size());
        return m;
    }
}
