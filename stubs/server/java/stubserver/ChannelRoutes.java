// Stand-in for the app's server (not the real backend): a store's payment channels (one per company,
// each with its ways), their settlement modes, and applying to open a channel (stub-seed-channels.json).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.reply;

final class ChannelRoutes {
    /** Channel and way states: 0 not opened, 1 opened, 2 under review, 3 rejected (may apply again). */
    static final Map<String, String> STATUS = Map.of("0", "未开通", "1", "已开通", "2", "申请中", "3", "申请失败");

    static class Way {
        int ways_type;
        String ways_source, ways_desc, settlement_type, rate;
    }

    static class Channel {
        String store_id, company, company_desc, ways_desc, status, status_content = "";
        List<Way> ways = new ArrayList<>();
    }

    static class Mode {
        String settle_mode_type, settle_mode_type_desc, agreement, text;
        List<String> companies = new ArrayList<>();
    }

    static class Seed {
        List<Channel> channels = new ArrayList<>();
        List<Mode> settle_modes = new ArrayList<>();
    }

    static void register(StubServer s) {
        Seed seed = s.seed("stub-seed-channels.json", Seed.class);
        for (Mode m : seed.settle_modes) {
            // the agreement page of each settlement mode (a String answer is sent as a page)
            s.route("agreement/" + m.settle_mode_type, req -> "<html><body><h3>" + m.agreement + "</h3><p>" + m.text + "</p></body></html>");
        }
        s.route("api/user/store_all_pay_way_lists", req -> {
            if (s.data.store(s.user(req), req.get("store_id")) == null) return reply(2, "门店不存在");
            return reply(1, "获取成功", seed.channels.stream().filter(c -> c.store_id.equals(req.get("store_id"))).map(c -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("company", c.company);
                row.put("company_desc", c.company_desc);
                row.put("ways_count", c.ways.size());
                row.put("status", c.status);
                row.put("status_desc", STATUS.get(c.status));
                return row;
            }).collect(Collectors.toList()));
        });
        s.route("api/user/company_pay_ways_info", req -> {
            Channel c = channel(s, seed, req);
            if (c == null) return reply(2, "该通道不存在");
            Map<String, Object> d = reply(1, "获取成功");
            d.put("ways_desc", c.ways_desc);
            d.put("ways_status", c.status);
            d.put("status_content", c.status_content);
            d.put("data", c.ways.stream().map(w -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ways_type", w.ways_type);
                row.put("ways_source", w.ways_source);
                row.put("ways_desc", w.ways_desc);
                row.put("settlement_type", w.settlement_type);
                row.put("rate", w.rate);
                row.put("status", Integer.parseInt(c.status));
                row.put("status_desc", STATUS.get(c.status));
                return row;
            }).collect(Collectors.toList()));
            return d;
        });
        s.route("api/basequery/settle_mode_type", req -> {
            s.user(req);
            List<Map<String, Object>> modes = modes(seed, req.get("company")).stream().map(m -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("settle_mode_type", m.settle_mode_type);
                row.put("settle_mode_type_desc", m.settle_mode_type_desc);
                row.put("agreement", m.agreement);
                row.put("url", s.baseUrl() + "agreement/" + m.settle_mode_type);
                return row;
            }).collect(Collectors.toList());
            return modes.isEmpty() ? reply(2, "该通道暂无可选的结算方式") : reply(1, "获取成功", modes);
        });
        s.route("api/user/open_company_pay_ways", req -> {
            Channel c = channel(s, seed, req);
            if (c == null) return reply(2, "该通道不存在");
            if (c.status.equals("1")) return reply(2, "该通道已开通");
            if (c.status.equals("2")) return reply(2, "该通道正在审核中，请勿重复申请");
            Mode mode = modes(seed, c.company).stream()
                    .filter(m -> m.settle_mode_type.equals(req.get("settle_mode_type"))).findFirst().orElse(null);
            if (mode == null) return reply(2, "请选择结算方式");
            // The code is the one last sent to the merchant's reserved phone (the store's people_phone).
            String phone = (String) s.data.store(s.user(req), c.store_id).get("people_phone");
            String code = req.get("code").trim();
            if (code.isEmpty() || !code.equals(s.lastSmsCode(phone))) return reply(2, "验证码错误，请使用商户预留手机号获取");
            s.useSmsCode(phone);
            c.status = "2";
            c.status_content = "";
            c.ways.forEach(w -> w.settlement_type = mode.settle_mode_type_desc);
            return reply(1, "申请已提交");
        });
    }

    /** The request's store_id/company channel, if the store is the agent's; null otherwise. */
    private static Channel channel(StubServer s, Seed seed, Request req) {
        if (s.data.store(s.user(req), req.get("store_id")) == null) return null;
        return seed.channels.stream().filter(c -> c.store_id.equals(req.get("store_id"))
                && c.company.equals(req.get("company"))).findFirst().orElse(null);
    }

    private static List<Mode> modes(Seed seed, String company) {
        return seed.settle_modes.stream().filter(m -> m.companies.contains(company)).collect(Collectors.toList());
    }
}
