// Stand-in for the app's server (not the real backend): one agent's own profile (api/user/up_user)
// and the agents below him (api/user/add_sub_user, user_info, del_sub_user), on s.data.users.
package stubserver;

import java.util.Map;

import static stubserver.StubServer.reply;

final class AgentDetailRoutes {
    static void register(StubServer s) {
        s.route("api/user/add_sub_user", req -> add(s, req));
        s.route("api/user/user_info", req -> {
            Data.User u = below(s, req);
            if (u == null) return reply(2, "代理不存在");
            Map<String, Object> d = AccountRoutes.profile(s, u);
            d.remove("sub_user_count");
            return reply(1, "获取成功", d);
        });
        s.route("api/user/del_sub_user", req -> {
            Data.User u = below(s, req);
            if (u == null) return reply(2, "代理不存在");
            if (s.data.countSubUsers(u.id) > 0) return reply(2, "该代理还有下级代理，不能删除");
            s.data.users.remove(u);
            return reply(1, "删除成功");
        });
        s.route("api/user/up_user", req -> {
            Data.User u = s.user(req);
            String error = missing(req, "user_name", "请输入代理名称", "address", "请输入详细地址",
                    "province_name", "请选择所在地区", "city_name", "请选择所在地区", "area_name", "请选择所在地区");
            if (error != null) return reply(2, error);
            u.name = req.get("user_name").trim();
            u.address = req.get("address").trim();
            u.province_name = req.get("province_name");
            u.city_name = req.get("city_name");
            u.area_name = req.get("area_name");
            u.updated_at = StubServer.now();
            return reply(1, "修改成功");
        });
    }

    /** A new agent one level below the adding one, who can then log in with the phone and password. */
    static Object add(StubServer s, Request req) {
        Data.User boss = s.user(req);
        if (Integer.parseInt(boss.level) >= 3) return reply(2, "业务员不能添加下级代理");
        String error = missing(req, "province_name", "请选择所在地区", "city_name", "请选择所在地区", "area_name", "请选择所在地区",
                "address", "请输入详细地址", "user_name", "请输入代理名称", "phone", "请输入手机号", "password", "请输入登录密码");
        if (error != null) return reply(2, error);
        String phone = req.get("phone").trim(), password = req.get("password").trim();
        if (!phone.matches("1\\d{10}")) return reply(2, "手机号格式不正确");
        if (s.data.userByPhone(phone) != null) return reply(2, "该手机号已注册");
        if (password.length() < 6 || password.length() > 16) return reply(2, "密码长度为6-16位");
        Data.User u = new Data.User();
        u.id = s.data.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.pid = boss.id;
        u.level = String.valueOf(Integer.parseInt(boss.level) + 1);
        u.config_id = boss.config_id;
        u.phone = phone;
        u.password = password;
        u.name = req.get("user_name").trim();
        u.province_name = req.get("province_name");
        u.city_name = req.get("city_name");
        u.area_name = req.get("area_name");
        u.address = req.get("address").trim();
        u.s_code = String.format("DL%04d", u.id);
        u.created_at = u.updated_at = StubServer.now();
        s.data.users.add(u);
        return reply(1, "添加成功");
    }

    /** The agent named by user_id if he is below the token's owner (at any depth), else null. */
    static Data.User below(StubServer s, Request req) {
        return s.data.tree(s.user(req)).stream().skip(1)
                .filter(u -> String.valueOf(u.id).equals(req.get("user_id").trim())).findFirst().orElse(null);
    }

    /** The message of the first of the (field, message) pairs whose field is blank, or null. */
    static String missing(Request req, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (req.get(pairs[i]).trim().isEmpty()) return pairs[i + 1];
        }
        return null;
    }
}
