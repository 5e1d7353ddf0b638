// Stand-in for the app's server (not the real backend): the in-memory data, read from stub-seed.json with Gson.
// Later route groups add their own collections as new fields here (and in the seed).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Data {
    public List<User> users = new ArrayList<>();
    public List<Region> regions = new ArrayList<>();
    /** Stores, one flat record each with the keys of the app's store beans, plus user_id (the agent) and staff. */
    public List<Map<String, Object>> stores = new ArrayList<>();

    /** A province (parent 1), city or district, as api/basequery/city answers it. */
    public static class Region {
        public String area_code, area_name;
        public int area_parent_id, area_type;
    }

    /** An agent account. Field names match the JSON keys of the seed and of api/user/my_info. */
    public static class User {
        public int id;
        public int pid;          // id of the superior, 0 if none
        public String phone = "", password = "", email = "", name = "", level = "3", config_id = "";
        public String money = "0.00", settlement_money = "0.00", unsettlement_money = "0.00";
        public String is_admin = "0", is_delete = "0", wx_openid = "", logo = "", s_code = "";
        public String province_name = "", city_name = "", area_name = "", address = "";
        public String created_at = "", updated_at = "";
    }

    public User userById(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    public User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** The user bound to this WeChat openid; an empty openid matches nobody. */
    public User userByOpenid(String openid) {
        if (openid == null || openid.isEmpty()) return null;
        return users.stream().filter(u -> openid.equals(u.wx_openid)).findFirst().orElse(null);
    }

    /** The agent's stores. */
    public List<Map<String, Object>> storesOf(User u) {
        return stores.stream().filter(st -> ((Number) st.get("user_id")).intValue() == u.id).collect(Collectors.toList());
    }

    /** The store with this store_id of the agent or of an agent below, or null. */
    public Map<String, Object> store(User u, String storeId) {
        List<Integer> ids = tree(u).stream().map(a -> a.id).collect(Collectors.toList());
        return stores.stream().filter(st -> storeId.equals(st.get("store_id"))
                && ids.contains(((Number) st.get("user_id")).intValue())).findFirst().orElse(null);
    }

    /** The agent followed by every agent below it, level by level. */
    public List<User> tree(User u) {
        List<User> all = new ArrayList<>(List.of(u));
        for (int i = 0; i < all.size(); i++) {
            int id = all.get(i).id;
            users.stream().filter(x -> x.pid == id).forEach(all::add);
        }
        return all;
    }

    public long countSubUsers(int id) {
        return users.stream().filter(u -> u.pid == id).count();
    }
}
