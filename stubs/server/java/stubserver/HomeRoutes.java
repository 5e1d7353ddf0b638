// Stand-in for the app's server (not the real backend): the home tab's dashboard (api/user/get_my_data,
// computed from the agent's sub-agents, stores and their orders), banners, headline articles and their
// pages, the 头条 page, and the app update check with its package download. Seed: stub-seed-home.json.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntPredicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.reply;

final class HomeRoutes {
    static class Banner {
        int id, sort;
        String type, status, config_id, color, title, banner_desc, banner_time_s, banner_time_e, created_at, img_url;
    }

    static class Article {
        int id, top, rd, dz;
        String color, title, body, img_url;
    }

    static class HomeData {
        Map<String, String> app;
        List<Banner> banners;
        List<Article> articles;
    }

    /** The fields of stub-seed-orders.json that the flows need. */
    static class Orders {
        List<Order> orders;
    }

    static class Order {
        String store_id, total_amount;
        int day, pay_status;
    }

    static void register(StubServer s) {
        HomeData h = s.seed("stub-seed-home.json", HomeData.class);
        List<Order> orders = s.seed("stub-seed-orders.json", Orders.class).orders;
        h.banners.forEach(b -> b.img_url = s.storeUpload("banner.png", png(b.color)));
        h.articles.forEach(a -> a.img_url = s.storeUpload("article.png", png(a.color)));
        String latest = h.app.get("version");
        String appUrl = s.storeUpload("zhihuifuwu-" + latest + ".apk", ("stand-in package " + latest).getBytes(UTF_8));

        s.route("api/user/get_my_data", req -> {
            Data.User u = s.user(req);
            String today = LocalDate.now().toString();
            List<Map<String, Object>> stores = s.data.storesOf(u);
            Set<Object> ids = stores.stream().map(st -> st.get("store_id")).collect(Collectors.toSet());
            int dayOfMonth = LocalDate.now().getDayOfMonth();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sub_user_count", String.valueOf(s.data.countSubUsers(u.id)));
            d.put("new_sub_user_count", "+" + s.data.users.stream().filter(x -> x.pid == u.id && x.created_at.startsWith(today)).count());
            d.put("store_count", String.valueOf(stores.size()));
            d.put("new_store_count", "+" + stores.stream().filter(st -> String.valueOf(st.get("created_at")).startsWith(today)).count());
            d.put("day_order", flow(orders, ids, day -> day == 0));
            d.put("old_day_order", flow(orders, ids, day -> day == 1));
            d.put("month_order", flow(orders, ids, day -> day < dayOfMonth));
            return reply(1, "获取成功", d);
        });
        s.route("api/user/banners", req -> {
            s.user(req);
            String now = StubServer.now();
            return reply(1, "获取成功", h.banners.stream()
                    .filter(b -> b.type.equals(req.get("type")) && b.status.equals("1")
                            && b.banner_time_s.compareTo(now) <= 0 && b.banner_time_e.compareTo(now) >= 0)
                    .sorted(Comparator.comparingInt(b -> b.sort)).map(b -> {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", b.id);
                        row.put("title", b.title);
                        row.put("banner_desc", b.banner_desc);
                        row.put("img_url", b.img_url);
                        row.put("action_url", s.baseUrl() + "banner/" + b.id);
                        row.put("sort", b.sort);
                        row.put("status", b.status);
                        row.put("config_id", b.config_id);
                        row.put("banner_time_s", b.banner_time_s);
                        row.put("banner_time_e", b.banner_time_e);
                        row.put("created_at", b.created_at);
                        row.put("updated_at", b.created_at);
                        row.put("user_id", 0);
                        return row;
                    }).collect(Collectors.toList()));
        });
        for (Banner b : h.banners) {
            s.route("banner/" + b.id, req -> page(b.title, "<p>" + b.banner_desc + "</p>"));
        }
        s.route("api/user/toutiao_top", req -> {
            s.user(req);
            return reply(1, "获取成功", h.articles.stream().filter(a -> a.top == 1).map(a -> Map.of(
                    "title", a.title, "rd", String.valueOf(a.rd), "dz", String.valueOf(a.dz),
                    "img_url", a.img_url, "url", s.baseUrl() + "toutiao/" + a.id)).collect(Collectors.toList()));
        });
        s.route("api/user/toutiao", req -> {
            s.user(req);
            return reply(1, "获取成功", Map.of("url", s.baseUrl() + "toutiao"));
        });
        s.route("toutiao", req -> page("头条", h.articles.stream()
                .map(a -> "<p><a href=\"toutiao/" + a.id + "\">" + a.title + "</a> 阅读 " + a.rd + "</p>")
                .collect(Collectors.joining())));
        for (Article a : h.articles) {
            s.route("toutiao/" + a.id, req -> {
                a.rd++; // every reading counts
                return page(a.title, "<p>" + a.body + "</p><p>阅读 " + a.rd + "  赞 " + a.dz + "</p>");
            });
        }
        s.route("api/basequery/appUpdate", req -> {
            if (!req.get("type").equals("u")) return reply(2, "参数错误");
            if (compare(req.get("version"), latest) >= 0) return reply(2, "已是最新版本");
            return reply(1, "发现新版本", Map.of("version", latest, "app_url", appUrl, "content", h.app.get("content")));
        });
    }

    /** The sum of the paid orders (success or partly refunded) of these stores on the days matched. */
    private static String flow(List<Order> orders, Set<Object> storeIds, IntPredicate days) {
        return orders.stream().filter(o -> storeIds.contains(o.store_id) && days.test(o.day) && (o.pay_status == 1 || o.pay_status == 7))
                .map(o -> new BigDecimal(o.total_amount)).reduce(new BigDecimal("0.00"), BigDecimal::add).toPlainString();
    }

    /** Compares dotted versions number by number ("1.10" is newer than "1.9"); a missing part counts as 0. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /** A small one-colour PNG standing in for a picture. */
    private static byte[] png(String rgb) {
        try {
            BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 32; i++) img.setRGB(i % 64, i / 64, Integer.parseInt(rgb, 16));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
