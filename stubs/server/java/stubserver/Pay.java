// Stub server, premium and payment: the user's premium state, prices, orders and activation codes.
// An order stays unpaid until a test marks it paid with StubServer.markPaid; only a paid order or
// a valid activation code makes a user premium (besides the free reward the server itself
// offers, see Accounts).
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Pay {
    static final long DAY = 24L * 60 * 60 * 1000;
    /** Expiry of a forever premium: 2100-01-01. */
    static final long FOREVER = 4102444800000L;
    /** Seeded monthly price. */
    static final float UNIT_PRICE = 6F;

    /** An order, serialized in the shape of the app's Order. */
    static final class Order {
        String url;
        String orderId;
        String orderInfo;
        transient Accounts.User buyer;
        transient float amount;
        transient String payType;
        transient int days;
        transient boolean forever;
        transient boolean paid;
        transient boolean cancelled;
    }

    /** The app's Premium. */
    static final class Premium {
        float unitPrice = UNIT_PRICE;
        Integer duration;
        Long expireTime;
        boolean v3Forever;
        boolean isSubscribed;
        boolean isValid;
    }

    /** The app's PriceModel. */
    static final class PriceModel {
        Premium premium;
        boolean showV3 = true;
        Float monthlyPrice;
        Float yearlyPrice;
        int offerCount;
        boolean showActivationCode = true;
    }

    private final StubServer server;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Integer> codes = new HashMap<>();

    Pay(StubServer server) {
        this.server = server;
    }

    Premium premium(Accounts.User u) {
        Premium p = new Premium();
        p.isValid = u.isPro();
        p.duration = p.isValid ? (int) ((u.expireTime - System.currentTimeMillis()) / DAY) : 0;
        p.expireTime = p.isValid ? u.expireTime : null;
        p.v3Forever = p.isValid && u.forever;
        return p;
    }

    void grant(Accounts.User u, int days, boolean forever) {
        long from = Math.max(System.currentTimeMillis(), u.expireTime == null ? 0 : u.expireTime);
        u.expireTime = forever ? FOREVER : from + days * DAY;
        u.forever |= forever;
        u.proType = true;
        u.touch();
    }

    void markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.paid || order.cancelled) throw new IllegalStateException("no open order " + orderId);
        order.paid = true;
        grant(order.buyer, order.days, order.forever);
    }

    private Order order(StubServer.Req r, float amount, String payType, int days, boolean forever) {
        Order o = new Order();
        o.orderId = UUID.randomUUID().toString().replace("-", "");
        o.buyer = r.user();
        o.amount = amount;
        o.payType = payType;
        o.days = days;
        o.forever = forever;
        o.url = server.url() + "/pay/" + o.orderId;
        if ("weixin".equals(payType)) {
            // The appid, partnerid and sign here are fixed text, and sign is not computed from the
            // other fields as WeChat Pay requires, so only code that passes orderInfo along
            // unchecked can get through; a real WeChat SDK call would reject it.
            o.orderInfo = "{\"appid\":\"stub\",\"partnerid\":\"stub\",\"prepayid\":\"" + o.orderId + "\",\"timeStamp\":\""
                    + System.currentTimeMillis() / 1000 + "\",\"nonceStr\":\"" + o.orderId.substring(0, 8) + "\",\"sign\":\"stub\"}";
        } else {
            o.orderInfo = "out_trade_no=" + o.orderId + "&total_amount=" + amount;
        }
        orders.put(o.orderId, o);
        return o;
    }

    private Order find(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new StubServer.ApiError(404, "order_not_found");
        return o;
    }

    private int offer() {
        return server.info.integer("mo");
    }

    void routes() {
        server.route("GET", "api/p/pr", r -> premium(r.user()));
        server.route("GET", "api/p/pm", r -> {
            PriceModel m = new PriceModel();
            m.premium = premium(r.user());
            m.offerCount = offer();
            m.monthlyPrice = UNIT_PRICE;
            m.yearlyPrice = UNIT_PRICE * (12 - m.offerCount);
            return m;
        });
        server.route("GET", "api/p/mo", r -> offer());
        server.route("GET", "api/p/discount", r -> server.info.integer("discount"));
        server.route("GET", "api/o/p/([^/]+)/([^/]+)/(\\d+)/(\\d+)", r -> order(r, Float.parseFloat(r.arg(1)), r.arg(2),
                Integer.parseInt(r.arg(3)), "1".equals(r.arg(4))));
        server.route("POST", "api/o/n/([^/]+)/([^/]+)", r -> order(r, Float.parseFloat(r.arg(1)), r.arg(2), 0, false).orderInfo);
        server.route("GET", "api/o/paid/([^/]+)", r -> find(r.arg(1)).paid);
        server.route("PUT", "api/o/cancel/([^/]+)", r -> {
            Order o = find(r.arg(1));
            if (o.paid) return false;
            o.cancelled = true;
            return true;
        });
        server.route("GET", "pay/([^/]+)", r -> {
            Order o = find(r.arg(1));
            return StubServer.Raw.html("Order " + o.orderId, o.paid ? "paid" : o.cancelled ? "cancelled" : "unpaid: " + o.amount);
        });
        server.route("POST", "api/activation/use/([^/]+)", r -> {
            Accounts.User u = r.user();
            Integer days = codes.remove(r.arg(1));
            if (days == null) throw new StubServer.ApiError(400, "activation_code_error");
            grant(u, days, false);
            return premium(u);
        });
    }
}
