// Stand-in for the app's server (not the real backend): a store's devices (kinds "p" print, "s" scan,
// "v" voice broadcast), the models of each kind, and equipment applications; seed in stub-seed-device.json.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.reply;

final class DeviceRoutes {
    /** A bound device, with the keys of the app's PrintBean.DataBean plus its kind. */
    static class Device {
        public int id;
        public String type, store_id, store_name, merchant_id = "", merchant_name = "";
        public String device_type, device_name, device_no, device_key, status = "1", created_at, updated_at;
    }

    static class Model { public String device_type, device_name; }

    static class DeviceData {
        public Map<String, List<Model>> types;
        public List<Device> devices = new ArrayList<>();
        public List<Map<String, String>> applications = new ArrayList<>();
    }

    static void register(StubServer s) {
        DeviceData d = s.seed("stub-seed-device.json", DeviceData.class);
        s.route("api/device/device_type", req -> {
            s.user(req);
            List<Model> models = d.types.get(req.get("type"));
            return models == null ? reply(2, "设备分类不存在") : reply(1, "操作成功", models);
        });
        s.route("api/device/lists", req -> {
            if (s.data.store(s.user(req), req.get("store_id")) == null) return reply(2, "门店不存在");
            return reply(1, "获取成功", d.devices.stream().filter(x -> x.store_id.equals(req.get("store_id"))
                    && x.type.equals(req.get("type"))).toList());
        });
        s.route("api/device/add", req -> {
            Device x = new Device();
            x.id = d.devices.stream().mapToInt(o -> o.id).max().orElse(0) + 1;
            x.created_at = StubServer.now();
            String error = fill(s, s.user(req), d, x, req);
            if (error != null) return reply(2, error);
            d.devices.add(x);
            Map<String, String> data = new LinkedHashMap<>();
            for (String k : List.of("device_no", "device_type", "device_key", "store_id", "device_name")) data.put(k, req.get(k));
            return reply(1, "设备绑定成功", data);
        });
        s.route("api/device/up", req -> {
            Data.User u = s.user(req);
            Device x = find(s, u, d, req.get("id"));
            if (x == null) return reply(2, "设备不存在");
            String error = fill(s, u, d, x, req);
            return error != null ? reply(2, error) : reply(1, "修改成功");
        });
        s.route("api/device/del", req -> {
            Device x = find(s, s.user(req), d, req.get("id"));
            if (x == null) return reply(2, "设备不存在");
            d.devices.remove(x);
            return reply(1, "设备解绑成功", Map.of("id", String.valueOf(x.id)));
        });
        s.route("api/device/get_device", req -> {
            Data.User u = s.user(req);
            if (s.data.store(u, req.get("store_id")) == null) return reply(2, "门店不存在");
            if (!d.types.containsKey(req.get("type"))) return reply(2, "请选择设备");
            if (req.get("name").isBlank()) return reply(2, "请输入收货人姓名");
            if (!req.get("phone").matches("1\\d{10}")) return reply(2, "请输入正确的手机号");
            if (!childOf(s, req.get("city_code"), req.get("province_code")) || !childOf(s, req.get("area_code"), req.get("city_code")))
                return reply(2, "请选择地区");
            if (req.get("address").isBlank()) return reply(2, "请补充详细收货地址");
            Map<String, String> a = new LinkedHashMap<>(req.fields);
            a.remove("token");
            a.put("user_id", String.valueOf(u.id));
            a.put("status", "0");
            a.put("created_at", StubServer.now());
            d.applications.add(a);
            return reply(1, "申请成功，请等待审核");
        });
    }

    /** The device with this id in one of the agent's stores, or null. */
    static Device find(StubServer s, Data.User u, DeviceData d, String id) {
        return d.devices.stream().filter(x -> String.valueOf(x.id).equals(id) && s.data.store(u, x.store_id) != null)
                .findFirst().orElse(null);
    }

    static boolean childOf(StubServer s, String code, String parent) {
        return s.data.regions.stream().anyMatch(r -> r.area_code.equals(code) && String.valueOf(r.area_parent_id).equals(parent));
    }

    /** Checks the add/up fields and writes them into x; the error message, or null when x was written. */
    static String fill(StubServer s, Data.User u, DeviceData d, Device x, Request req) {
        Map<String, Object> store = s.data.store(u, req.get("store_id"));
        if (store == null) return "门店不存在";
        List<Model> models = d.types.get(req.get("type"));
        if (models == null) return "设备分类不存在";
        Model model = models.stream().filter(m -> m.device_type.equals(req.get("device_type"))).findFirst().orElse(null);
        if (model == null) return "请选择设备类型";
        String no = req.get("device_no").trim(), key = req.get("device_key").trim();
        if (no.isEmpty()) return "请输入设备型号";
        if (key.isEmpty()) return "请输入设备秘钥";
        if (d.devices.stream().anyMatch(o -> o != x && o.device_no.equals(no))) return "该设备已被绑定";
        String staffName = "";
        if (!req.get("merchant_id").isEmpty()) {
            Object staff = ((List<?>) store.getOrDefault("staff", List.of())).stream()
                    .map(o -> (Map<?, ?>) o)
                    .filter(m -> String.valueOf(((Number) m.get("merchant_id")).intValue()).equals(req.get("merchant_id")))
                    .findFirst().orElse(null);
            if (staff == null) return "员工不存在";
            staffName = String.valueOf(((Map<?, ?>) staff).get("name"));
        }
        x.type = req.get("type");
        x.store_id = req.get("store_id");
        x.store_name = req.get("store_name").isEmpty() ? String.valueOf(store.get("store_name")) : req.get("store_name");
        x.merchant_id = req.get("merchant_id");
        x.merchant_name = staffName;
        x.device_type = model.device_type;
        x.device_name = model.device_name;
        x.device_no = no;
        x.device_key = key;
        x.updated_at = StubServer.now();
        return null;
    }
}
