// Stand-in for the app's server (not the real backend): the merchant onboarding routes: store types
// and categories, banks and their branches, the Alipay authorisation link, and a store's record as
// api/user/store reads it and api/user/up_store writes it (Data.stores, grouped as the app's
// MerchantDataBean reads it).
package stubserver;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.reply;

final class OnboardingRoutes {
    static class Seed {
        List<StoreType> store_types;
        List<Category> categories;
        List<String> banks;
        List<Branch> branches;
    }

    static class StoreType { int store_type; String store_type_desc; }

    static class Category { String category_id, category_name; }

    static class Branch { String bank_name, province_name, city_name, area_name, sub_bank_name, bank_no; }

    /** The groups of a store record in api/user/store's answer, with their keys. */
    static final Map<String, List<String>> GROUPS = new LinkedHashMap<>();

    static {
        GROUPS.put("head_info", List.of("people", "people_phone", "head_name", "head_sfz_no", "head_sfz_stime",
                "head_sfz_time", "head_sfz_img_a", "head_sfz_img_b"));
        GROUPS.put("license_info", List.of("store_license_no", "store_license_time", "store_license_img",
                "head_store_img", "head_sc_img", "store_industrylicense_img", "store_other_img_a", "store_other_img_b",
                "store_other_img_c"));
        GROUPS.put("store_info", List.of("store_name", "store_address", "province_name", "city_name", "area_name",
                "province_code", "city_code", "area_code", "store_logo_img", "people", "people_phone", "store_img_a",
                "store_img_b", "store_img_c", "category_id", "category_name", "store_type", "store_type_name"));
        GROUPS.put("account_info", List.of("store_bank_type", "store_bank_name", "store_bank_phone", "store_bank_no",
                "sub_bank_name", "store_auth_bank_img", "bank_name", "bank_no", "bank_province_name", "bank_city_name",
                "bank_area_name", "bank_province_code", "bank_city_code", "bank_area_code", "bank_img_a", "bank_img_b",
                "bank_sfz_img_a", "bank_sfz_img_b", "bank_sfz_stime", "bank_sfz_time", "store_alipay_account"));
    }

    static void register(StubServer s) {
        Seed seed = s.seed("stub-seed-onboarding.json", Seed.class);
        s.route("api/basequery/store_type", req -> list(s, req, seed.store_types));
        s.route("api/basequery/store_category", req -> list(s, req, seed.categories));
        s.route("api/basequery/bank", req -> list(s, req, seed.banks.stream().map(b -> Map.of("bankname", b)).collect(Collectors.toList())));
        s.route("api/basequery/sub_bank", req -> list(s, req, seed.branches.stream()
                .filter(b -> b.bank_name.equals(req.get("bank_name")) && b.province_name.equals(req.get("bank_province_name"))
                        && b.city_name.equals(req.get("bank_city_name")) && b.area_name.equals(req.get("bank_area_name"))
                        && b.sub_bank_name.contains(req.get("sub_bank_keyword")))
                .map(b -> Map.of("sub_bank_name", b.sub_bank_name, "bank_no", b.bank_no)).collect(Collectors.toList())));
        s.route("api/user/alipay_auth", req -> {
            // the merchant scans qr_url with Alipay, or the app opens redirect_url; Alipay's side is not rebuilt
            String url = s.baseUrl() + "alipay/auth?agent=" + s.user(req).id + "&ticket=" + UUID.randomUUID().toString().replace("-", "");
            return reply(1, "获取成功", Map.of("qr_url", url,
                    "redirect_url", "alipays://platformapi/startapp?url=" + URLEncoder.encode(url, UTF_8)));
        });
        s.route("api/user/store", req -> store(s, req));
        s.route("api/user/up_store", req -> upStore(s, req));
    }

    /** A region name (province_name, bank_city_name...), which follows its code rather than being sent. */
    static boolean regionName(String key) {
        return key.endsWith("_name") && GROUPS.values().stream().anyMatch(keys -> keys.contains(key.replace("_name", "_code")));
    }

    static Object list(StubServer s, Request req, List<?> rows) {
        s.user(req);
        return reply(1, "获取成功", rows);
    }

    /** The agent's store record, all groups or only the one named in "type". */
    static Object store(StubServer s, Request req) {
        Map<String, Object> store = s.data.store(s.user(req), req.get("store_id"));
        if (store == null) return reply(2, "门店未认证");
        Map<String, Object> d = new LinkedHashMap<>();
        GROUPS.forEach((group, keys) -> {
            if (!req.has("type") || req.get("type").equals(group)) {
                Map<String, Object> g = new LinkedHashMap<>();
                for (String key : keys) {
                    Object v = store.get(key);
                    g.put(key, v instanceof Number ? ((Number) v).intValue() : v == null ? (key.equals("store_type") ? 0 : "") : v);
                }
                d.put(group, g);
            }
        });
        return reply(1, "获取成功", d);
    }

    /**
     * Creates the store (owned by the token's agent) or updates it with the fields sent, any part of
     * the record; region names follow their codes. A bank card (store_bank_no) needs the SMS code
     * last sent to store_bank_phone.
     */
    static Object upStore(StubServer s, Request req) {
        Data.User u = s.user(req);
        String storeId = req.get("store_id");
        if (storeId.isEmpty()) return reply(2, "缺少门店编号");
        Map<String, Object> store = s.data.stores.stream().filter(st -> storeId.equals(st.get("store_id"))).findFirst().orElse(null);
        if (store != null && ((Number) store.get("user_id")).intValue() != u.id) return reply(2, "门店不存在");
        Map<String, String> fields = new LinkedHashMap<>();
        GROUPS.values().forEach(keys -> keys.stream().filter(k -> req.has(k) && !regionName(k)).forEach(k -> fields.put(k, req.get(k))));
        if (fields.isEmpty()) return reply(2, "请填写商户资料");
        if (fields.containsKey("store_bank_no")) {
            String phone = req.get("store_bank_phone");
            if (req.get("bank_msn_code").isEmpty() || !req.get("bank_msn_code").equals(s.lastSmsCode(phone))) return reply(2, "验证码错误");
            s.useSmsCode(phone);
        }
        if (store == null) {
            store = new LinkedHashMap<>();
            int id = s.data.stores.stream().mapToInt(st -> ((Number) st.get("id")).intValue()).max().orElse(0) + 1;
            store.put("id", id);
            store.put("user_id", u.id);
            store.put("store_id", storeId);
            store.put("merchant_id", String.format("M%04d", id));
            store.put("status", 2);
            store.put("status_desc", "待审核");
            store.put("store_pay_ways_open", 0);
            store.put("created_at", StubServer.now());
            store.put("staff", new ArrayList<>());
            s.data.stores.add(store);
        }
        for (Map.Entry<String, String> f : fields.entrySet()) {
            String key = f.getKey(), value = f.getValue();
            store.put(key, key.equals("store_type") ? (Object) Integer.parseInt(value) : value);
            if (key.endsWith("_code")) store.put(key.replace("_code", "_name"), s.data.regions.stream()
                    .filter(r -> r.area_code.equals(value)).map(r -> r.area_name).findFirst().orElse(""));
        }
        if (fields.containsKey("store_name")) store.putIfAbsent("store_short_name", fields.get("store_name"));
        store.put("updated_at", StubServer.now());
        return reply(1, "保存成功", Map.of("store_id", storeId));
    }
}
