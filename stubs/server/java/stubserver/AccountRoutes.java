// Stand-in for the app's server (not the real backend): the account routes (login, profile,
// SMS codes, password change, image upload).
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.reply;

final class AccountRoutes {
    private static final Map<String, String> LEVEL_NAMES = Map.of("1", "服务商", "2", "代理商", "3", "业务员");

    static void register(StubServer s) {
        s.route("api/user/login", req -> login(s, req));
        s.route("api/user/my_info", req -> reply(1, "获取成功", profile(s, s.user(req))));
        s.route("api/Sms/send", req -> sendSms(s, req));
        s.route("api/user/edit_password", req -> editPassword(s, req));
        s.route("api/basequery/upload", req -> upload(s, req));
    }

    static Object login(StubServer s, Request req) {
        Data.User u;
        if (req.has("wx_openid") && !req.has("phone")) {
            u = s.data.userByOpenid(req.get("wx_openid"));
            if (u == null) return reply(2, "您的微信没有绑定，请先绑定");
        } else {
            String phone = req.get("phone").trim(), password = req.get("password");
            if (phone.isEmpty()) return reply(2, "请输入手机号");
            if (password.isEmpty()) return reply(2, "请输入密码");
            u = s.data.userByPhone(phone);
            if (u == null || !u.password.equals(password)) return reply(2, "账号或密码错误");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", s.issueToken(u));
        d.put("name", u.name);
        d.put("phone", u.phone);
        d.put("pid", String.valueOf(u.pid));
        d.put("level", u.level);
        d.put("config_id", u.config_id);
        d.put("s_code", u.s_code);
        return reply(1, "登录成功", d);
    }

    /** The my_info answer: stored fields (without the password) plus the computed ones. */
    static Map<String, Object> profile(StubServer s, Data.User u) {
        Data.User boss = s.data.userById(u.pid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("phone", u.phone);
        d.put("email", u.email);
        d.put("name", u.name);
        d.put("money", u.money);
        d.put("pid", String.valueOf(u.pid));
        d.put("is_admin", u.is_admin);
        d.put("wx_openid", u.wx_openid);
        d.put("created_at", u.created_at);
        d.put("updated_at", u.updated_at);
        d.put("is_delete", u.is_delete);
        d.put("settlement_money", u.settlement_money);
        d.put("unsettlement_money", u.unsettlement_money);
        d.put("sub_user_count", String.valueOf(s.data.countSubUsers(u.id)));
        d.put("level", u.level);
        d.put("address", u.address);
        d.put("province_name", u.province_name);
        d.put("city_name", u.city_name);
        d.put("area_name", u.area_name);
        d.put("logo", u.logo);
        d.put("level_name", LEVEL_NAMES.getOrDefault(u.level, ""));
        d.put("s_code", u.s_code);
        d.put("s_code_url", s.baseUrl() + "code/" + u.s_code);
        d.put("sub_code_url", s.baseUrl() + "code/" + u.s_code + "?sub=1");
        d.put("pid_name", boss == null ? "" : boss.name);
        d.put("config_id", u.config_id);
        return d;
    }

    /** sign = RSA("type=X&info=Y&phone=Z[&app_id=..]"); with a token field the token is checked too, and a sign without phone means the token owner's phone. */
    static Object sendSms(StubServer s, Request req) {
        Data.User owner = req.has("token") ? s.user(req) : null;
        String plain = s.decryptSign(req.get("sign"));
        if (plain == null) return reply(2, "签名错误");
        Map<String, String> p = Request.parseForm(plain, new HashMap<>());
        String phone = p.getOrDefault("phone", owner == null ? "" : owner.phone), type = p.getOrDefault("type", "");
        if (!phone.matches("\\d{11}")) return reply(2, "手机号格式不正确");
        if (type.equals("editpassword") && s.data.userByPhone(phone) == null) return reply(2, "该手机号未注册");
        s.newSmsCode(phone, type);
        return reply(1, "验证码已发送");
    }

    static Object editPassword(StubServer s, Request req) {
        String phone = req.get("phone").trim(), code = req.get("code").trim(), password = req.get("newpassword");
        if (code.isEmpty() || !code.equals(s.lastSmsCode(phone))) return reply(2, "验证码错误");
        if (password.length() < 6 || password.length() > 16) return reply(2, "密码长度为6-16位");
        Data.User u = s.data.userByPhone(phone);
        if (u == null) return reply(2, "该手机号未注册");
        u.password = password;
        u.updated_at = StubServer.now();
        s.useSmsCode(phone);
        return reply(1, "修改成功");
    }

    static Object upload(StubServer s, Request req) {
        s.user(req);
        Request.FilePart file = req.file("attach_name");
        if (file == null || file.bytes().length == 0) return reply(2, "请选择图片");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("img_url", s.storeUpload(file.filename(), file.bytes()));
        // Reading an ID card or licence from the image is not rebuilt: these stay empty.
        for (String key : List.of("sfz_name", "sfz_no", "sfz_stime", "sfz_time", "is_long_time",
                "store_license_no", "store_license_time")) d.put(key, "");
        return reply(1, "上传成功", d);
    }
}
