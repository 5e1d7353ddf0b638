// Stand-in for the app's server (not the real backend): rewards, the Alipay account and withdrawals
// (api/wallet/*), the login and payment passwords and the login phone (api/user/...), and the
// activity centre (api/huodong/*) with its web pages (huodong/<type>). Seed: stub-seed-wallet.json.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.reply;

final class WalletRoutes {
    /** Per-user entries are keyed by the user id as a string. */
    static class WalletData {
        List<Map<String, String>> source_types, huodong;
        Map<String, List<Map<String, String>>> rewards, withdrawals, old_huodong;
        Map<String, String> accounts, pay_passwords;
    }

    static void register(StubServer s) {
        WalletData w = s.seed("stub-seed-wallet.json", WalletData.class);
        s.route("api/wallet/source_type", req -> {
            s.user(req);
            return reply(1, "获取成功", w.source_types);
        });
        s.route("api/wallet/source_query", req -> {
            Data.User u = s.user(req);
            String type = req.get("source_type");
            String desc = w.source_types.stream().filter(t -> t.get("source_type").equals(type))
                    .map(t -> t.get("source_type_desc")).findFirst().orElse(null);
            if (desc == null) return reply(2, "奖励类型不存在");
            List<Map<String, String>> rows = of(w.rewards, u).stream().filter(r -> r.get("source_type").equals(type))
                    .map(r -> Map.of("source_type_desc", desc, "money", r.get("money"), "created_at", r.get("created_at")))
                    .collect(Collectors.toList());
            return reply(1, "获取成功", page(rows, req));
        });
        s.route("api/wallet/account", req -> {
            String account = w.accounts.get(key(s.user(req)));
            return account == null ? reply(2, "未绑定支付宝") : reply(1, "获取成功", Map.of("alipay_account", account));
        });
        s.route("api/wallet/add_account", req -> {
            Data.User u = s.user(req);
            String account = req.get("alipay_account").trim();
            if (account.isEmpty()) return reply(2, "请输入支付宝账号");
            // Changing a bound account needs the SMS code sent to the agent's phone.
            if (w.accounts.containsKey(key(u))) {
                if (!codeOk(s, u.phone, req)) return reply(2, "验证码错误");
                s.useSmsCode(u.phone);
            }
            w.accounts.put(key(u), account);
            return reply(1, "绑定成功");
        });
        s.route("api/wallet/out_wallet", req -> {
            Data.User u = s.user(req);
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.get("total_amount").trim()).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                return reply(2, "请输入提现金额");
            }
            String account = w.accounts.get(key(u));
            if (account == null) return reply(2, "请先绑定支付宝");
            if (!account.equals(req.get("alipay_account"))) return reply(2, "支付宝账号不一致");
            BigDecimal money = new BigDecimal(u.money);
            if (amount.compareTo(BigDecimal.valueOf(50)) < 0) return reply(2, "提现金额不得低于50元");
            if (amount.compareTo(money) > 0) return reply(2, "提现金额已超出赏金余额");
            u.money = money.subtract(amount).toPlainString();
            Map<String, String> record = new LinkedHashMap<>();
            record.put("total_amount", amount.toPlainString());
            record.put("alipay_account", account);
            record.put("status_desc", "审核中");
            record.put("created_at", StubServer.now());
            w.withdrawals.computeIfAbsent(key(u), k -> new ArrayList<>()).add(0, record);
            return reply(1, "提现申请已提交", Map.of("total_amount", record.get("total_amount")));
        });
        s.route("api/wallet/out_wallet_list", req -> reply(1, "获取成功", page(of(w.withdrawals, s.user(req)), req)));

        s.route("api/user/set_password", req -> {
            Data.User u = s.user(req);
            String password = req.get("password");
            if (!codeOk(s, u.phone, req)) return reply(2, "验证码错误");
            if (password.length() < 6 || password.length() > 16) return reply(2, "密码长度为6-16位");
            u.password = password;
            u.updated_at = StubServer.now();
            s.useSmsCode(u.phone);
            return reply(1, "设置成功");
        });
        s.route("api/user/edit_login_phone", req -> {
            Data.User u = s.user(req);
            String phone = req.get("phone").trim();
            if (!codeOk(s, phone, req)) return reply(2, "验证码错误");
            if (s.data.userByPhone(phone) != null) return reply(2, "该手机号已注册");
            u.phone = phone;
            u.updated_at = StubServer.now();
            s.useSmsCode(phone);
            return reply(1, "修改成功");
        });
        s.route("api/user/add_pay_password", req -> {
            Data.User u = s.user(req);
            if (w.pay_passwords.containsKey(key(u))) return reply(2, "已设置支付密码");
            return setPay(w, u, req);
        });
        s.route("api/user/edit_pay_password", req -> {
            Data.User u = s.user(req);
            if (!req.get("old_pay_password").equals(w.pay_passwords.get(key(u)))) return reply(2, "原支付密码错误");
            return setPay(w, u, req);
        });
        s.route("api/user/forget_pay_password", req -> {
            Data.User u = s.user(req);
            if (!codeOk(s, u.phone, req)) return reply(2, "验证码错误");
            Map<String, Object> r = setPay(w, u, req);
            if (r.get("status").equals(1)) s.useSmsCode(u.phone);
            return r;
        });
        s.route("api/user/is_pay_password", req ->
                reply(1, "获取成功", Map.of("is_pay_password", w.pay_passwords.containsKey(key(s.user(req))) ? 1 : 0)));
        s.route("api/user/check_pay_password", req -> {
            String pay = w.pay_passwords.get(key(s.user(req)));
            if (pay == null) return reply(2, "请先设置支付密码");
            return pay.equals(req.get("pay_password")) ? reply(1, "验证成功") : reply(2, "支付密码错误");
        });

        s.route("api/huodong/hd_list", req -> {
            s.user(req);
            return reply(1, "获取成功", w.huodong);
        });
        s.route("api/huodong/old_hd_list", req -> reply(1, "获取成功", page(of(w.old_huodong, s.user(req)), req)));
        s.route("api/huodong/get_info", req -> {
            s.user(req);
            Map<String, String> h = w.huodong.stream().filter(x -> x.get("type").equals(req.get("type"))).findFirst().orElse(null);
            if (h == null) return reply(2, "活动不存在");
            return reply(1, "获取成功", Map.of("title", h.get("name"), "url", s.baseUrl() + "huodong/" + h.get("type")));
        });
        for (Map<String, String> h : w.huodong) {
            s.route("huodong/" + h.get("type"), req -> "<html><body><h1>" + h.get("name") + "</h1><p>" + h.get("intro") + "</p></body></html>");
        }
    }

    private static String key(Data.User u) {
        return String.valueOf(u.id);
    }

    private static List<Map<String, String>> of(Map<String, List<Map<String, String>>> perUser, Data.User u) {
        return perUser.getOrDefault(key(u), List.of());
    }

    /** The request's page: p from 1, l rows (15 if absent). */
    private static <T> List<T> page(List<T> rows, Request req) {
        int p = Math.max(1, number(req.get("p"), 1)), l = Math.max(1, number(req.get("l"), 15));
        int from = (int) Math.min(rows.size(), (long) (p - 1) * l);
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), (long) from + l)));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean codeOk(StubServer s, String phone, Request req) {
        String code = req.get("code").trim();
        return !code.isEmpty() && code.equals(s.lastSmsCode(phone));
    }

    private static Map<String, Object> setPay(WalletData w, Data.User u, Request req) {
        String pay = req.get("pay_password");
        if (!pay.matches("\\d{6}")) return reply(2, "支付密码为6位数字");
        w.pay_passwords.put(key(u), pay);
        return reply(1, "设置成功");
    }
}
