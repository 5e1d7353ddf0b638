// Stand-in for the app's server (not the real backend): a store's collection orders and its Huabei
// instalment orders, listed by page and filtered by date, channel and status (stub-seed-orders.json).
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubserver.StubServer.reply;

final class OrderRoutes {
    static final Map<String, String> WAYS = Map.of("alipay", "支付宝", "weixin", "微信支付", "jd", "京东支付", "unionpay", "银联云闪付");
    static final Map<Integer, String> PAY_STATUS = Map.of(1, "交易成功", 2, "待支付", 3, "交易失败", 4, "交易关闭",
            5, "退款中", 6, "已退款", 7, "部分退款");
    private static final BigDecimal FEE_RATE = new BigDecimal("0.0038");

    /** A collection order; its time is "day" days before today at "time" (today's ones before now). */
    static class Order {
        String out_trade_no, store_id, ways_source, total_amount, merchant_name = "", remark = "", time, updated_at;
        int day, pay_status;
    }

    static class FqOrder {
        String out_trade_no, store_id, shop_name, shop_price, merchant_name = "", remark = "", created_at;
        int hb_fq_num, total_amount, pay_status;
    }

    static class Seed {
        List<Order> orders = new ArrayList<>();
        List<FqOrder> fq_orders = new ArrayList<>();
    }

    static void register(StubServer s) {
        Seed seed = s.seed("stub-seed-orders.json", Seed.class);
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        long nowSecond = LocalTime.now().toSecondOfDay();
        for (Order o : seed.orders) {
            LocalTime t = LocalTime.parse(o.time);
            if (o.day == 0) t = LocalTime.ofSecondOfDay(t.toSecondOfDay() * nowSecond / 86400);
            o.updated_at = LocalDateTime.of(LocalDate.now().minusDays(o.day), t).format(fmt);
        }
        seed.orders.sort(Comparator.comparing((Order o) -> o.updated_at).reversed());
        seed.fq_orders.sort(Comparator.comparing((FqOrder o) -> o.created_at).reversed());

        s.route("api/user/order", req -> {
            Map<String, Object> store = s.data.store(s.user(req), req.get("store_id"));
            if (store == null) return reply(2, "门店不存在");
            String ways = req.get("ways_source"), status = req.get("pay_status");
            String start = req.get("time_start"), end = req.get("time_end");
            Predicate<Order> match = o -> o.store_id.equals(req.get("store_id"))
                    && (ways.isEmpty() || o.ways_source.equals(ways))
                    && (status.isEmpty() || String.valueOf(o.pay_status).equals(status))
                    && (start.isEmpty() || o.updated_at.compareTo(start) >= 0)
                    && (end.isEmpty() || o.updated_at.compareTo(end) <= 0);
            return reply(1, "获取成功", page(req, seed.orders.stream().filter(match).map(o -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("out_trade_no", o.out_trade_no);
                row.put("ways_source", o.ways_source);
                row.put("ways_source_desc", WAYS.get(o.ways_source));
                row.put("total_amount", o.total_amount);
                row.put("pay_status", o.pay_status);
                row.put("pay_status_desc", PAY_STATUS.get(o.pay_status));
                row.put("updated_at", o.updated_at);
                return row;
            })));
        });
        s.route("api/user/order_info", req -> {
            Data.User u = s.user(req);
            Order o = seed.orders.stream().filter(x -> x.out_trade_no.equals(req.get("out_trade_no"))).findFirst().orElse(null);
            Map<String, Object> store = o == null ? null : s.data.store(u, o.store_id);
            if (store == null) return reply(2, "订单不存在");
            boolean paid = o.pay_status == 1 || o.pay_status == 7;
            BigDecimal total = new BigDecimal(o.total_amount);
            Map<String, Object> d = details(o.out_trade_no, store, o.merchant_name, o.remark, o.updated_at, o.pay_status);
            d.put("total_amount", o.total_amount);
            d.put("shop_price", o.total_amount);
            d.put("receipt_amount", paid ? o.total_amount : "0.00");
            d.put("fee_amount", paid ? total.subtract(total.multiply(FEE_RATE)).setScale(2, RoundingMode.HALF_UP).toPlainString() : "0.00");
            d.put("ways_source_desc", WAYS.get(o.ways_source));
            return reply(1, "获取成功", d);
        });
        s.route("api/user/fq/order", req -> {
            Map<String, Object> store = s.data.store(s.user(req), req.get("store_id"));
            if (store == null) return reply(2, "门店不存在");
            return reply(1, "获取成功", page(req, seed.fq_orders.stream().filter(o -> o.store_id.equals(req.get("store_id"))).map(o -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("out_trade_no", o.out_trade_no);
                row.put("shop_name", o.shop_name);
                row.put("hb_fq_num", o.hb_fq_num);
                row.put("total_amount", o.total_amount);
                row.put("created_at", o.created_at);
                return row;
            })));
        });
        s.route("api/user/fq/order_info", req -> {
            Data.User u = s.user(req);
            FqOrder o = seed.fq_orders.stream().filter(x -> x.out_trade_no.equals(req.get("out_trade_no"))).findFirst().orElse(null);
            Map<String, Object> store = o == null ? null : s.data.store(u, o.store_id);
            if (store == null) return reply(2, "订单不存在");
            boolean paid = o.pay_status == 1;
            Map<String, Object> d = details(o.out_trade_no, store, o.merchant_name, o.remark, o.created_at, o.pay_status);
            d.put("total_amount", o.total_amount);
            d.put("shop_price", o.shop_price);
            d.put("receipt_amount", paid ? o.total_amount : 0);
            d.put("fee_amount", paid ? new BigDecimal(o.total_amount).multiply(BigDecimal.ONE.subtract(FEE_RATE))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString() : "0.00");
            d.put("ways_source_desc", "花呗分期(" + o.hb_fq_num + "期)");
            return reply(1, "获取成功", d);
        });
    }

    /** The detail fields both order kinds share. */
    private static Map<String, Object> details(String no, Map<String, Object> store, String staff, String remark,
                                               String time, int payStatus) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("out_trade_no", no);
        d.put("store_name", store.get("store_name"));
        d.put("merchant_name", staff);
        d.put("remark", remark);
        d.put("updated_at", time);
        d.put("pay_status_desc", PAY_STATUS.get(payStatus));
        return d;
    }

    /** Page p (from 1) of l rows (default 1 and 15). */
    private static List<Object> page(Request req, Stream<?> rows) {
        int p = req.get("p").isEmpty() ? 1 : Integer.parseInt(req.get("p"));
        int l = req.get("l").isEmpty() ? 15 : Integer.parseInt(req.get("l"));
        return rows.skip((long) (p - 1) * l).limit(l).collect(Collectors.toList());
    }
}
