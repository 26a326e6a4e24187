/*
 * Stand-in for the company's server (not its code): the handlers behind Api.ashx, one per
 * "service" name the app sends, dispatching on req_data's "Action". Reply shapes follow the app's
 * beans (a JSON field per getter suffix). Written from the app's calls.
 */
package com.ralvomex.stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ralvomex.stubserver.Store.d;
import static com.ralvomex.stubserver.Store.day;
import static com.ralvomex.stubserver.Store.empty;
import static com.ralvomex.stubserver.Store.l;
import static com.ralvomex.stubserver.Store.map;
import static com.ralvomex.stubserver.Store.now;
import static com.ralvomex.stubserver.Store.num;
import static com.ralvomex.stubserver.Store.s;
import static com.ralvomex.stubserver.StubServer.split;

final class Services {
    /** A file part of a multipart request. */
    static final class Upload {
        String name, filename, contentType;
        byte[] bytes;
    }

    /** A failure answer: State 1 with this message (and ErrCode). */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String msg) {
            this(msg, "");
        }

        Fail(String msg, String code) {
            super(msg);
            this.code = code;
        }
    }

    static final class Session {
        String token, type;
        long userId, orgId;
        /** Set once a call has named the shop the user picked (see followOrg). */
        boolean orgNamed;
    }

    /** One call: its service, Action, req_data, files and the caller's session. */
    static final class Req {
        String service, action;
        Map<String, Object> rd;
        Map<String, Upload> files;
        Session ses;

        Object get(String k) {
            return rd.get(k);
        }

        String s(String k) {
            return Store.s(rd.get(k)).trim();
        }

        long l(String k) {
            return Store.l(rd.get(k));
        }

        boolean has(String k) {
            return !Store.empty(rd.get(k));
        }
    }

    interface H {
        Object run(Req r);
    }

    // Values of the app's Contants.isTure / isFalse (the open/closed state of staff and agents).
    static final long TRUE = 1, FALSE = 0;

    // Opaque StateText tokens, used as they stand.
    static final String T_OPEN = "(9b0c5ba43bbe86da7d21155dff4faf3a)";
    static final String T_CLOSE = "(48678245b7407ad6e604c038af6069f1)";
    static final String T_VALID = "(9dba34f77c0388d64f3833db8e767c2a)";
    static final String T_INVALID = "(9930ab2eb38d043fda359292252a1fae)";
    static final String T_SKIP_MEASURE = "(3b286e66ffaf6fedcc72dff7269aa456)";
    static final String T_REFUND = "(a432e1a2386217b70dcebbc41826f6e3)";
    static final String T_NOTIFY = "(28eba3149ed0252bcd0b87405c848f4d)";
    static final String T_IN_STOCK = "(71fca6d873056223742dcd4db351a2fb)";
    static final String T_RECEIVE = "(e9b437c035094963a85014bc61515fa3)";

    /** Every menu id, in the order MenuIDs lists them. */
    static final String[] MENUS = {"2314", "2316", "2318", "2319", "2320", "2321", "2322", "2349", "2350", "2454", "2455", "2456", "2457", "2458"};

    static final Map<Long, String> PRE_STATE = labels(0, "待处理", 4, "申请加投", 10, "有效", 20, "无效", 30, "已派单", 40, "已废单");
    static final Map<Long, String> ORDER_STATE = labels(0, "待派单", 20, "待预约", 30, "待量房", 40, "待出方案", 45, "个性定制中",
            50, "待签约", 60, "待开工", 70, "施工中", 80, "待验收", 110, "已完工", 120, "已取消", 130, "已退定金");
    static final Map<Long, String> FROM_TYPE = labels(10, "总部分配", 20, "门店录单", 25, "小程序", 30, "分销门店", 50, "代理人录入");
    static final Map<Long, String> STEP_STATE = labels(10, "未开始", 20, "施工中", 30, "待通知验收", 40, "已通知验收", 50, "已验收");
    static final Map<Long, String> PRODUCT_STATE = labels(0, "待入库", 10, "已入库", 15, "已出库", 20, "已收货");
    static final Map<Long, String> PAY_STATE = labels(0, "待支付", 10, "已催单", 20, "已支付");
    static final Map<Long, String> AGENT_TYPE = labels(10, "工长", 20, "项目经理", 30, "装企", 40, "中介", 50, "物业");

    static final String EMP_SPEC = "ID,UserID,TrueName,UserMObj_UserTel=Tel,UserMObj_HeadImgUrl=HeadImgUrl,RoleUserIDs,RoleUserIDs__ShowText=RoleText,State:i";
    static final String ORG_SPEC = "ID,OrgName,OrgType,CityID=CityID_2,City=CityText,IDCardNO,UserID,ParentID,Tel,Address,Logo=ImgUrl,ImgUrl";
    static final String AGENT_SPEC = "ID,UserID,Name,UserMObj_UserTel=Tel,UserType:i,UserType__ShowText=TypeText,State:i,CreateTime";
    static final String PRE_SPEC = "ID,UserName,UserTel,CityID=CityText,CreateTime,Memo,State:i,OrderState:i,OrderState__ShowText=ShowText,"
            + "FromType:i,CreateAdminID:i,CreateAgentID,CreateOrgID:i,CreateUserType:i,NextContactTime";
    static final String FX_SPEC = "ID,UserID,CreateTime,State=OrderState:i,State__ShowText=OrderStateText,DateRange:i,StartTime,TotalPrice:d,"
            + "OrderAmount:d,FXPacID,Completed,DesignerID,SupplierID,EngineerinID,UserOrgID=CurrentOrgID,UserMObj_HeadImgUrl=HeadImgUrl,"
            + "FXOrderBaseInfoMObj_UserName=UserName,FXOrderBaseInfoMObj_UserTel=UserTel,FXOrderBaseInfoMObj_CityID=CityText,"
            + "FXOrderBaseInfoMObj_CityID__ShowText=CityText,MeasureTime";
    static final String F2753_SPEC = "ID,CreateTime,F2753_User_HeadImgUrl=HeadImgUrl,F2753_FXOrderBaseInfo_UserName=UserName,"
            + "F2753_FXOrderBaseInfo_UserTel=UserTel,F2753_FXOrderBaseInfo_CityID=CityText,F2753_FXOrderBaseInfo_CityID__ShowText=CityText,MeasureTime";

    private final StubServer srv;
    private final Store db;
    private final Map<String, H> handlers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> liveCodes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Map<String, Map<String, Object>> pendingWithdrawals = new HashMap<>();

    Services(StubServer srv) {
        this.srv = srv;
        this.db = srv.db;
        register();
    }

    void resetState() {
        sessions.clear();
        lastCodes.clear();
        liveCodes.clear();
        codeTimes.clear();
        pendingWithdrawals.clear();
        // Text forms of the stored cities (path "省 市 区 街道" and the city name).
        for (String t : new String[]{"orgs", "orders"}) for (Map<String, Object> r : db.t(t)) setCity(r, r.get("CityID_2"));
    }

    // ---- the envelope and the checks ------------------------------------------------------

    Map<String, Object> call(Map<String, String> f, Map<String, Upload> uploads) {
        try {
            if (!StubServer.PARTNER.equals(f.get("partner")) || !StubServer.signOk(f)) throw new Fail("签名错误", "SignError");
            String svc = Store.s(f.get("service")).trim();
            if (svc.isEmpty()) throw new Fail("缺少参数service");
            Req r = new Req();
            r.service = svc;
            try {
                r.rd = Store.parseObject(f.get("req_data"));
            } catch (RuntimeException e) {
                throw new Fail("req_data格式错误");
            }
            r.action = r.s("Action");
            r.files = uploads;
            H h = handlers.get(svc);
            if (h == null) throw new Fail("未知的服务：" + svc, "UnknownService");
            boolean open = "UserLogin".equals(svc) || "GetSysConfig".equals(svc)
                    || ("Validation".equals(svc) && "1".equals(r.s("messageType")));
            Session ses = sessions.get(Store.s(f.get("token")));
            if (ses != null && db.get("users", ses.userId) == null) ses = null;
            if (ses == null && !open) throw new Fail("登录已失效，请重新登录", "NoLogin");
            r.ses = ses;
            if (ses != null) followOrg(r);
            Object data = h.run(r);
            return envelope(0, "", "", data == null ? map() : data);
        } catch (Fail e) {
            return envelope(1, e.getMessage(), e.code, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(1, "服务器错误：" + e, "ServerError", null);
        }
    }

    private static Map<String, Object> envelope(int state, String msg, String code, Object data) {
        Map<String, Object> m = map("State", state, "Errmsg", msg, "ErrCode", code);
        if (data != null) m.put("Data", data);
        return m;
    }

    private static final List<String> ORG_FOLLOWERS = java.util.Arrays.asList("MessageCenter", "GetPhoneType", "BossKBNew", "PeanutRank",
            "BusinessCollege", "GetWeChatOrder");

    /** Calls that name the shop the user picked make it the session's shop. */
    private void followOrg(Req r) {
        String key = "GetWeChatOrder".equals(r.service) ? "FXOrgID" : "OrgID";
        if (!ORG_FOLLOWERS.contains(r.service) || !r.has(key)) return;
        long org = r.l(key);
        if ("2".equals(r.ses.type) ? db.find("agents", "UserID", r.ses.userId, "FXOrgID", org) != null
                : db.find("orgUsers", "UserID", r.ses.userId, "FXOrgID", org) != null) {
            r.ses.orgId = org;
            r.ses.orgNamed = true;
            db.notifyAll();
        }
    }

    private void on(String service, H h) {
        handlers.put(service, h);
    }

    private static Fail unknownAction(Req r) {
        return new Fail("未知的Action：" + r.service + "/" + r.action, "UnknownAction");
    }

    private static Fail unknownState(Req r) {
        return new Fail("未知的StateText：" + r.s("StateText"));
    }

    private static Map<String, Object> msg(String text) {
        return map("msg", text);
    }

    private static Map<Long, String> labels(Object... kv) {
        Map<Long, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(((Number) kv[i]).longValue(), (String) kv[i + 1]);
        return m;
    }

    private static String label(Map<Long, String> m, Object v) {
        String t = m.get(l(v));
        return t == null ? "" : t;
    }

    // ---- projections and paging -------------------------------------------------------------

    private static final Map<String, String[][]> SPECS = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Copies fields by a spec "Out=In:type,...": type s (text, "" when missing, the default),
     * i (whole number, 0 when missing), d (number, 0 when missing), n (number or left out), r (as stored).
     */
    static Map<String, Object> pick(Map<String, Object> row, String spec) {
        String[][] parts = SPECS.get(spec);
        if (parts == null) {
            String[] items = spec.split(",");
            parts = new String[items.length][];
            for (int i = 0; i < items.length; i++) {
                String it = items[i].trim(), type = "s";
                int c = it.indexOf(':');
                if (c >= 0) {
                    type = it.substring(c + 1);
                    it = it.substring(0, c);
                }
                int e = it.indexOf('=');
                parts[i] = new String[]{e < 0 ? it : it.substring(0, e), e < 0 ? it : it.substring(e + 1), type};
            }
            SPECS.put(spec, parts);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (String[] p : parts) {
            Object v = row.get(p[1]);
            switch (p[2]) {
                case "i":
                    out.put(p[0], l(v));
                    break;
                case "d":
                    out.put(p[0], num(d(v)));
                    break;
                case "n":
                    if (Store.isNum(v)) out.put(p[0], num(v));
                    break;
                case "r":
                    out.put(p[0], v);
                    break;
                default:
                    out.put(p[0], s(v));
            }
        }
        return out;
    }

    interface View {
        Map<String, Object> of(Map<String, Object> row);
    }

    /** PageNo, PageSize, RecordCount and Record (the page's rows through the view). */
    static Map<String, Object> page(Req r, List<Map<String, Object>> rows, View view) {
        return page(r, rows, view, "Record");
    }

    static Map<String, Object> page(Req r, List<Map<String, Object>> rows, View view, String listKey) {
        long no = Math.max(1, r.has("PageNO") ? r.l("PageNO") : 1);
        long size = r.has("PageSize") ? r.l("PageSize") : 10;
        if (size <= 0) size = 10;
        List<Object> out = new ArrayList<>();
        long from = (no - 1) * size;
        for (long i = from; i < rows.size() && i < from + size; i++) out.add(view.of(rows.get((int) i)));
        return map("PageNo", no, "PageSize", size, "RecordCount", rows.size(), listKey, out);
    }

    static Map<String, Object> emptyPage() {
        return map("PageNo", 1, "PageSize", 10, "RecordCount", 0, "Record", new ArrayList<Object>());
    }

    /** Newest first (CreateTime, then ID). */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> l = new ArrayList<>(rows);
        Collections.sort(l, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int c = s(b.get("CreateTime")).compareTo(s(a.get("CreateTime")));
                return c != 0 ? c : Long.compare(l(b.get("ID")), l(a.get("ID")));
            }
        });
        return l;
    }

    static boolean search(Req r, Map<String, Object> row, String... keys) {
        String q = r.s("Search");
        if (q.isEmpty()) q = r.s("keyword");
        if (q.isEmpty()) return true;
        for (String k : keys) if (s(row.get(k)).contains(q)) return true;
        return false;
    }

    /** CreateTimeBegin / CreateTimeEnd (dates) against the row's time field. */
    static boolean inDates(Req r, Object time) {
        String t = day(time);
        if (r.has("CreateTimeBegin") && t.compareTo(day(r.get("CreateTimeBegin"))) < 0) return false;
        return !(r.has("CreateTimeEnd") && t.compareTo(day(r.get("CreateTimeEnd"))) > 0);
    }

    private Map<String, Object> need(String table, Object id, String what) {
        Map<String, Object> row = db.get(table, id);
        if (row == null) throw new Fail(what + "不存在");
        return row;
    }

    private static void required(Req r, String key, String message) {
        if (!r.has(key)) throw new Fail(message);
    }

    /** A select box: {SelectValue, ExternalOption, Items:[{Text, Value}]} from a dictionary. */
    private Map<String, Object> select(String dictId, Object selected) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> d : db.where("dicts", "DictID", dictId)) items.add(map("Text", s(d.get("Text")), "Value", d.get("Value")));
        return map("SelectValue", s(selected), "ExternalOption", "", "Items", items);
    }

    private String dictText(String dictId, Object value) {
        Map<String, Object> d = db.find("dicts", "DictID", dictId, "Value", value);
        return d == null ? "" : s(d.get("Text"));
    }

    /** Stores the address value and its texts: CityText "省 市 区 街道" and CityName (the city). */
    private void setCity(Map<String, Object> row, Object value) {
        if (empty(value)) return;
        List<String> path = new ArrayList<>();
        String v = s(value);
        for (int guard = 0; guard < 8 && !v.isEmpty() && !"0".equals(v); guard++) {
            Map<String, Object> d = db.find("dicts", "DictID", "1649", "Value", v);
            if (d == null) break;
            path.add(0, s(d.get("Text")));
            v = s(d.get("Keyword"));
        }
        row.put("CityID_2", Store.isNum(value) ? num(value) : value);
        if (path.isEmpty()) return;
        row.put("CityText", String.join(" ", path));
        row.put("CityName", path.size() >= 2 ? path.get(1) : path.get(0));
    }

    // ---- codes (no SMS is sent) ------------------------------------------------------------

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    private String makeCode(String phone) {
        String code = String.format("%06d", srv.randomInt(1000000));
        lastCodes.put(phone, code);
        liveCodes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        return code;
    }

    private static boolean isPhone(String t) {
        return t.matches("1\\d{10}");
    }

    private boolean codeOk(String phone, String code) {
        String c = liveCodes.get(phone);
        return c != null && !code.isEmpty() && c.equals(code.trim());
    }

    /** Accepts only the code made for one of the phones, and uses it up. */
    private void useCode(String code, String... phones) {
        for (String p : phones) {
            if (codeOk(p, code)) {
                liveCodes.remove(p);
                return;
            }
        }
        throw new Fail("验证码错误");
    }

    // ---- users, shops and roles -------------------------------------------------------------

    private Map<String, Object> user(Req r) {
        return need("users", r.ses.userId, "用户");
    }

    private long org(Req r) {
        return r.ses.orgId;
    }

    private Map<String, Object> findOrCreateUser(String tel, String type, String name) {
        Map<String, Object> u = db.find("users", "UserTel", tel, "Type", type);
        if (u == null) {
            u = db.insert("users", map("TrueName", name, "UserTel", tel, "UserUrl", "", "Type", type, "LoginName", tel, "CreateTime", now()));
        }
        return u;
    }

    private String menuIds(Map<String, Object> ou) {
        Set<String> ids = new LinkedHashSet<>(split(ou.get("AdminMenuIDs")));
        for (String role : split(ou.get("RoleUserIDs"))) {
            Map<String, Object> ro = db.get("roles", role);
            if (ro != null) ids.addAll(split(ro.get("MenuIDs")));
        }
        List<String> out = new ArrayList<>();
        for (String m : MENUS) if (ids.contains(m)) out.add(m);
        return String.join(",", out);
    }

    private String roleText(Map<String, Object> ou) {
        List<String> names = new ArrayList<>();
        for (String role : split(ou.get("RoleUserIDs"))) {
            Map<String, Object> ro = db.get("roles", role);
            if (ro != null) names.add(s(ro.get("Name")));
        }
        return String.join(",", names);
    }

    private String roleName(Map<String, Object> ou) {
        return empty(ou.get("RoleName")) ? roleText(ou) : s(ou.get("RoleName"));
    }

    private Map<String, Object> empView(Map<String, Object> ou) {
        Map<String, Object> v = new LinkedHashMap<>(ou);
        Map<String, Object> u = db.get("users", ou.get("UserID"));
        v.put("Tel", u == null ? "" : u.get("UserTel"));
        v.put("HeadImgUrl", u == null ? "" : u.get("UserUrl"));
        v.put("RoleText", roleText(ou));
        return pick(v, EMP_SPEC);
    }

    private Map<String, Object> orgItem(Map<String, Object> org, Object id, String roleName, String menuIds) {
        Map<String, Object> m = pick(org, "FXOrgID=ID:i,OrgName,MarginLevel:i,MarginPrice:i,Address,CityID=CityID_2,CityName,Tel,ImgUrl");
        Map<String, Object> out = map("ID", s(id));
        out.putAll(m);
        out.put("RoleName", roleName);
        out.put("MenuIDs", menuIds);
        return out;
    }

    private List<Map<String, Object>> serviceOrgs(Map<String, Object> user, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        if ("2".equals(type)) {
            for (Map<String, Object> a : db.where("agents", "UserID", user.get("ID"), "State", TRUE)) {
                Map<String, Object> org = db.get("orgs", a.get("FXOrgID"));
                if (org != null) out.add(orgItem(org, a.get("ID"), "代理人", ""));
            }
        } else {
            for (Map<String, Object> ou : db.where("orgUsers", "UserID", user.get("ID"), "State", TRUE)) {
                Map<String, Object> org = db.get("orgs", ou.get("FXOrgID"));
                if (org != null) out.add(orgItem(org, ou.get("ID"), roleName(ou), menuIds(ou)));
            }
        }
        return out;
    }

    private Map<String, Object> roleView(Map<String, Object> ou) {
        Map<String, Object> org = ou == null ? null : db.get("orgs", ou.get("FXOrgID"));
        if (ou == null || org == null) return map("RoleName", "", "MenuIDs", "", "MarginLevel", 0, "MarginPrice", 0, "State", FALSE);
        return map("ID", s(ou.get("ID")), "RoleName", roleName(ou), "MenuIDs", menuIds(ou), "MarginLevel", l(org.get("MarginLevel")),
                "MarginPrice", l(org.get("MarginPrice")), "State", l(ou.get("State")));
    }

    private Map<String, Object> agentOf(Req r) {
        return db.find("agents", "UserID", r.ses.userId, "FXOrgID", org(r));
    }

    // ---- orders ---------------------------------------------------------------------------

    /** An order row plus the texts the replies show. */
    private Map<String, Object> ov(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        long st = l(o.get("State")), os = l(o.get("OrderState"));
        v.put("PreStateText", label(PRE_STATE, st));
        v.put("OrderStateText", label(ORDER_STATE, os));
        v.put("ShowText", os > 0 ? label(ORDER_STATE, os) : label(PRE_STATE, st));
        Map<String, Object> cu = db.get("users", o.get("UserID"));
        v.put("HeadImgUrl", cu == null ? "" : s(cu.get("UserUrl")));
        v.put("FromTypeText", label(FROM_TYPE, o.get("FromType")));
        v.put("ActivityText", empty(o.get("FXActivityID")) ? "" : dictText("FXActivityID", o.get("FXActivityID")));
        v.put("FXOrderTypeText", empty(o.get("FXOrderTypeID")) ? "" : dictText("1800", o.get("FXOrderTypeID")));
        return v;
    }

    private Map<String, Object> order(Req r, String key) {
        return need("orders", r.get(key), "订单");
    }

    private List<Map<String, Object>> orgOrders(Req r) {
        return db.where("orders", "CurrentOrgID", org(r));
    }

    private void track(Map<String, Object> o, Req r, String memo) {
        Map<String, Object> u = db.get("users", r.ses.userId);
        String who = u == null ? "" : (empty(u.get("TrueName")) ? s(u.get("UserTel")) : s(u.get("TrueName")));
        db.insert("tracks", map("FXPreOrderID", o.get("ID"), "CreateUser", who, "CreateTime", now(), "Memo", memo));
    }

    private Map<String, Object> orderDetail(Map<String, Object> o) {
        Map<String, Object> v = ov(o);
        Map<String, Object> bind = pick(v, "ID,UserSex,WxId,UserName,UserTel,CityID=CityText,CreateTime,State__ShowText=ShowText,FXOrderType=FXOrderTypeText,"
                + "CharacterMemo,Address,Area,MeasureTime,StartTime,DistributeTime,Memo,FXActivityID=ActivityText,CreateAdminID:i,State:i,NextContactTime,CancelReason");
        List<Object> records = new ArrayList<>();
        for (Map<String, Object> c : db.where("callRecords", "FXPreOrderID", o.get("ID"))) records.add(pick(c, "ID,Length:i,FileUrl,CreateTime"));
        bind.put("RecordList", records);
        List<Object> tracks = new ArrayList<>();
        for (Map<String, Object> t : newest(db.where("tracks", "FXPreOrderID", o.get("ID")))) tracks.add(pick(t, "CreateUser,CreateTime,Memo"));
        return map("OrderAmount", num(d(o.get("OrderAmount"))), "T_FXAgentRetPointItemsFXAgentID", tracks, "BindValue", bind);
    }

    private Map<String, Object> preList(Req r, List<Map<String, Object>> rows) {
        return page(r, rows, new View() {
            @Override
            public Map<String, Object> of(Map<String, Object> row) {
                return pick(ov(row), PRE_SPEC);
            }
        });
    }

    private final View fxView = new View() {
        @Override
        public Map<String, Object> of(Map<String, Object> row) {
            return pick(ov(row), FX_SPEC);
        }
    };

    private Map<String, Object> ensureCustomer(Map<String, Object> o) {
        if (empty(o.get("UserID"))) {
            Map<String, Object> cu = findOrCreateUser(s(o.get("UserTel")), "0", s(o.get("UserName")));
            o.put("UserID", cu.get("ID"));
        }
        return o;
    }

    // ---- money ----------------------------------------------------------------------------

    private Map<String, Object> account(long userId) {
        Map<String, Object> a = db.find("accounts", "UserID", userId);
        if (a == null) a = db.insert("accounts", map("UserID", userId, "Amount", 0L, "FrozenAmount", 0L, "Integral", 0L, "SurplusPeanut", 0L));
        return a;
    }

    private void moneyLog(Req r, double amount, boolean income, String memo, Object orderId) {
        db.insert("moneyLogs", map("UserID", r.ses.userId, "FXOrgID", org(r), "Amount", num(amount), "IsIncome", income ? "Y" : "N",
                "Memo", memo, "OrderID", orderId == null ? "" : orderId, "CreateTime", now()));
    }

    private void peanutLog(long userId, long count, boolean income, String memo) {
        db.insert("peanutLogs", map("UserID", userId, "PeanutNum", count, "IsIncome", income ? "Y" : "N", "Unit", "个", "Memo", memo, "CreateTime", now()));
    }

    private Map<String, Object> cardView(Map<String, Object> card) {
        Map<String, Object> v = new LinkedHashMap<>(card);
        Map<String, Object> bank = db.get("banks", card.get("BankNameID"));
        v.put("BankName", bank == null ? "" : bank.get("BankName"));
        v.put("ImgUrl", bank == null ? "" : bank.get("ImgUrl"));
        v.put("BgImgUrl", bank == null ? "" : bank.get("BgImgUrl"));
        return pick(v, "BankID=ID:i,BankMobile,BankName,ImgUrl,BgImgUrl,BankNo,TrueName,UserTrueName=TrueName,UserIDCard");
    }

    /** Marks a bank payment paid (billing's side; only tests call this). */
    boolean markPaid(String id) {
        Map<String, Object> pay = db.find("payments", "payOrderID", id);
        if (pay != null) {
            if (!Boolean.TRUE.equals(pay.get("Paid"))) {
                pay.put("Paid", true);
                Map<String, Object> acct = account(l(pay.get("UserID")));
                long coins = l(pay.get("Coins"));
                acct.put("SurplusPeanut", l(acct.get("SurplusPeanut")) + coins);
                peanutLog(l(pay.get("UserID")), coins, true, "银行卡充值花生币");
            }
            return true;
        }
        String stepId = id;
        if (id.endsWith("-FQ")) {
            String[] p = id.split("-");
            if (p.length >= 3) stepId = p[p.length - 2];
        }
        Map<String, Object> step = db.get("paySteps", stepId);
        if (step == null) return false;
        step.put("State", 20L);
        step.put("PayTime", now());
        return true;
    }

    // ---- the services ---------------------------------------------------------------------

    private void register() {
        // Sign-in, user and settings.
        on("Validation", r -> {
            String tel = r.s("userTel");
            if (!isPhone(tel)) throw new Fail("请输入正确的手机号");
            makeCode(tel);
            return msg("验证码已发送");
        });
        on("UserLogin", r -> {
            String tel = r.s("userTel"), type = r.has("Type") ? r.s("Type") : "1";
            if (!codeOk(tel, r.s("code"))) throw new Fail("验证码错误");
            Map<String, Object> u = db.find("users", "UserTel", tel, "Type", type);
            if (u == null) throw new Fail("2".equals(type) ? "该手机号不是代理人账号" : "该手机号不是员工账号");
            useCode(r.s("code"), tel);
            final long uid = l(u.get("ID"));
            final String t = type;
            sessions.values().removeIf(x -> x.userId == uid && x.type.equals(t));
            Session ses = new Session();
            ses.token = srv.randomHex(16);
            ses.userId = uid;
            ses.type = type;
            List<Map<String, Object>> orgs = serviceOrgs(u, type);
            ses.orgId = orgs.isEmpty() ? 0 : l(orgs.get(0).get("FXOrgID"));
            sessions.put(ses.token, ses);
            Map<String, Object> user = pick(u, "UserID=ID,TrueName,UserTel,UserUrl,Type,LoginName");
            user.put("Token", ses.token);
            return map("User", user, "ServiceOrg", orgs);
        });
        on("PhoneValidate", r -> {
            useCode(r.s("validate"), r.s("phone"));
            return msg("验证成功");
        });
        on("UpdateUser", r -> {
            Map<String, Object> u = user(r);
            Upload up = r.files.get("ImgUrl");
            if (up != null) {
                String url = srv.getBaseUrl() + srv.store(up, ".jpg");
                u.put("UserUrl", url);
                return map("UserInfo", map("UserID", s(u.get("ID")), "PhotoImgUrl", url));
            }
            String phone = r.s("phone");
            if (!isPhone(phone)) throw new Fail("请输入正确的手机号");
            useCode(r.s("validate"), phone, s(u.get("UserTel")));
            Map<String, Object> other = db.find("users", "UserTel", phone, "Type", u.get("Type"));
            if (other != null && other != u) throw new Fail("该手机号已被其他账号绑定");
            if (s(u.get("LoginName")).equals(s(u.get("UserTel")))) u.put("LoginName", phone);
            u.put("UserTel", phone);
            return msg("绑定成功");
        });
        on("UpdateUserInfo", r -> {
            required(r, "TrueName", "请输入名称");
            Map<String, Object> u = user(r);
            u.put("TrueName", r.s("TrueName"));
            for (Map<String, Object> ou : db.where("orgUsers", "UserID", u.get("ID"))) ou.put("TrueName", r.s("TrueName"));
            return msg("修改成功");
        });
        on("GetUserRole", r -> {
            // It names no shop: for a user with several, wait briefly for the call sent beside it
            // that names the picked one (the main menu's GetPhoneType / MessageCenter).
            long end = System.currentTimeMillis() + 1000;
            while (!r.ses.orgNamed && db.where("orgUsers", "UserID", r.ses.userId, "State", TRUE).size() > 1
                    && System.currentTimeMillis() < end) {
                try {
                    db.wait(50);
                } catch (InterruptedException e) {
                    break;
                }
            }
            return roleView(db.find("orgUsers", "UserID", r.ses.userId, "FXOrgID", org(r)));
        });
        on("GetDomainUrl", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : split(r.get("DomainUrlType"))) m.put(k, s(db.config.get(k)));
            return m;
        });
        on("GetPhoneType", r -> {
            if (!"GetRecordUrl".equals(r.action)) throw unknownAction(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : db.t("phoneTypes"))
                if (s(p.get("PhoneType")).equalsIgnoreCase(r.s("phonetype"))) list.add(pick(p, "ID,PhoneType,RecordUrl,State:i"));
            if (list.isEmpty()) for (Map<String, Object> p : db.where("phoneTypes", "PhoneType", "default")) list.add(pick(p, "ID,PhoneType,RecordUrl,State:i"));
            return map("PhoneData", list);
        });
        on("GetSysConfig", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : split(r.get("Fields"))) {
                Object v = db.config.get(f);
                if (v == null) for (String k : db.config.keySet()) if (f.startsWith(k) && (v == null)) v = db.config.get(k);
                m.put(f, v == null ? "" : v);
            }
            return m;
        });
        H upload = r -> {
            Upload up = r.files.get("ImgUrl");
            if (up == null) up = r.files.get("TelRecordUrlFile");
            if (up == null && !r.files.isEmpty()) up = r.files.values().iterator().next();
            if (up == null) throw new Fail("没有上传文件");
            String ext = up.filename != null && up.filename.contains(".") ? up.filename.substring(up.filename.lastIndexOf('.'))
                    : (up.contentType != null && up.contentType.startsWith("image") ? ".jpg" : ".bin");
            String path = srv.store(up, ext);
            return map("Address", path, "UrlAddress", srv.getBaseUrl() + path);
        };
        on("ImgUrlSubmit", upload);
        on("RecordUrlSubmit", upload);
        on("UpdateOrderRecord", r -> {
            Map<String, Object> o = order(r, "FXPreOrderID");
            required(r, "FileUrl", "缺少录音地址");
            db.insert("callRecords", map("FXPreOrderID", o.get("ID"), "FileUrl", r.s("FileUrl"), "Length", r.l("Length"),
                    "CreateTime", r.has("CreateTime") ? r.s("CreateTime") : now()));
            return msg("录音已关联");
        });
        on("T_MFXUserDesignerUpdate", r -> {
            Map<String, Object> u = user(r);
            String spec = "YX,UserTel,Email,IDCardNO,SCFG,XQ,SJLN,ID:i,TrueName";
            if ("SubmitOK".equals(r.action)) {
                String[][] checks = {{"TrueName", "请输入姓名"}, {"UserTel", "请输入手机号码"}, {"Email", "请输入电子邮箱"}, {"IDCardNO", "请输入身份证号码"},
                        {"YX", "请输入院校"}, {"XQ", "请输入兴趣/爱好"}, {"SCFG", "请输入擅长风格"}, {"SJLN", "请输入设计理念"}};
                for (String[] c : checks) required(r, c[0], c[1]);
                for (String[] c : checks) u.put(c[0], r.s(c[0]));
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            return map("BindValue", pick(u, spec));
        });
        on("Ajax", r -> {
            String dict = r.s("DictID");
            if (db.where("dicts", "DictID", dict).isEmpty()) throw new Fail("未知的字典：" + dict);
            List<Object> items = new ArrayList<>();
            String parent = r.has("Keyword") ? r.s("Keyword") : "0";
            for (Map<String, Object> d : db.where("dicts", "DictID", dict))
                if (!"1649".equals(dict) || s(d.get("Keyword")).equals(parent)) items.add(map("Text", s(d.get("Text")), "Value", d.get("Value")));
            return map("SelectValue", "", "ExternalOption", "", "Items", items);
        });

        registerLeads();
        registerOrders();
        registerStaff();
        registerFinance();
        registerMessages();
    }

    private void registerLeads() {
        on("T_MFXPreOrderAdd", r -> {
            if ("SubmitOK".equals(r.action)) {
                String name = r.s("UserName"), tel = r.s("UserTel"), act = r.s("FXActivityID");
                if (name.isEmpty()) throw new Fail("请输入客户姓名");
                if (!isPhone(tel)) throw new Fail("请输入正确的手机号");
                required(r, "CityID_2", "请选择地址");
                boolean activity = !act.isEmpty() && !"-1".equals(act);
                if (activity) {
                    required(r, "Address", "请输入详细地址");
                    useCode(r.s("Code"), tel);
                }
                boolean agent = "2".equals(r.ses.type);
                Map<String, Object> a = agent ? agentOf(r) : null;
                Map<String, Object> o = map("UserName", name, "UserTel", tel, "Address", r.s("Address"), "Memo", r.s("Memo"),
                        "FXActivityID", activity ? num(act) : "", "State", 0L, "OrderState", 0L, "FromType", agent ? 50L : 20L,
                        "CreateOrgID", org(r), "CurrentOrgID", org(r), "CreateAdminID", 0L, "CreateAgentID", a == null ? "" : a.get("ID"),
                        "CreateUserType", agent ? 50L : 20L, "CreateUserID", r.ses.userId, "CreateTime", now(), "UserSex", "", "WxId", "",
                        "CharacterMemo", "", "Area", "", "OrderAmount", 0L);
                setCity(o, r.get("CityID_2"));
                db.insert("orders", o);
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            return map("FXActivityID", select("FXActivityID", ""));
        });
        on("T_MFXPreOrderList", r -> {
            if ("StateChange".equals(r.action)) {
                Map<String, Object> o = order(r, "ID");
                String t = r.s("StateText");
                if (T_VALID.equals(t)) o.put("State", 10L);
                else if (T_INVALID.equals(t)) o.put("State", 20L);
                else throw unknownState(r);
                return preList(r, Collections.singletonList(o));
            }
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            String from = r.s("FromType");
            List<String> states = split(r.get("State")), orderStates = split(r.get("OrderState"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : orgOrders(r)) {
                if (!from.isEmpty() && !"100".equals(from) && !"60".equals(from) && !from.equals(s(o.get("FromType")))) continue;
                if ("60".equals(from) && states.isEmpty() && l(o.get("State")) != 20 && l(o.get("State")) != 40) continue;
                if (!states.isEmpty() && !states.contains(s(o.get("State")))) continue;
                if (!orderStates.isEmpty() && !orderStates.contains(s(o.get("OrderState")))) continue;
                if (search(r, o, "UserName", "UserTel", "ID")) rows.add(o);
            }
            return preList(r, newest(rows));
        });
        on("T_MFXPreOrderList_DLR", r -> {
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            Map<String, Object> a = agentOf(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : db.t("orders")) {
                boolean mine = l(o.get("CreateUserID")) == r.ses.userId || (a != null && s(a.get("ID")).equals(s(o.get("CreateAgentID"))));
                if (mine && inDates(r, o.get("CreateTime")) && search(r, o, "UserName", "UserTel", "ID")) rows.add(o);
            }
            return page(r, newest(rows), row -> {
                Map<String, Object> v = ov(row);
                Map<String, Object> m = pick(v, FX_SPEC);
                m.putAll(pick(v, "UserName,UserTel,CityID=CityText,State__ShowText=ShowText"));
                return m;
            });
        });
        on("DeleteFXPreOrder", r -> {
            Map<String, Object> o = order(r, "FXPreOrderID");
            db.t("orders").remove(o);
            return msg("删除成功");
        });
        on("GetWeChatOrder", r -> {
            if ("UpdateData".equals(r.action)) {
                Map<String, Object> w = need("wechatOrders", r.get("ID"), "记录");
                long st = r.l("State");
                w.put("State", st);
                w.put("StartStr", st == 1 ? "已处理" : "待处理");
                return msg("设置成功");
            }
            if (!"InitData".equals(r.action)) throw unknownAction(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : db.where("wechatOrders", "FXOrgID", r.has("FXOrgID") ? r.l("FXOrgID") : org(r))) {
                if (r.has("State") && l(w.get("State")) != r.l("State")) continue;
                if (search(r, w, "OrgNameName", "Tel")) rows.add(w);
            }
            return page(r, newest(rows), w -> pick(w, "ID:i,OrgNameName,Tel,CreateTime,State:i,StartStr,AgentStr"), "WeChatOrderData");
        });
        on("T_MFXPreOrderUpdate_DDGZ", r -> {
            Map<String, Object> o = order(r, "ID");
            if ("SubmitOK".equals(r.action)) {
                required(r, "Memo", "跟踪备注为空，不能提交");
                o.put("Memo", r.s("Memo"));
                if (r.has("NextContactTime")) o.put("NextContactTime", r.s("NextContactTime"));
                track(o, r, r.s("Memo"));
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            return orderDetail(o);
        });
        on("T_MFXPreOrderUpdateReason", r -> {
            Map<String, Object> o = order(r, "ID");
            String result = "";
            if ("SubmitOK".equals(r.action) || "SubmitOK2".equals(r.action)) {
                required(r, "CancelReason", "请填写理由");
                boolean extra = "SubmitOK2".equals(r.action);
                o.put(extra ? "JiaTouReason" : "CancelReason", r.s("CancelReason"));
                o.put("State", extra ? 4L : 40L);
                track(o, r, (extra ? "申请加投：" : "废单理由：") + r.s("CancelReason"));
                result = extra ? "申请成功" : "提交成功";
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            return map("BindValue", pick(ov(o), "CancelReason,UserName,UserTel,CityID=CityText,ID"), "result", result);
        });
        on("T_MFXOrderUpdateCloseMemo", r -> {
            Map<String, Object> o = order(r, "ID");
            if ("SubmitOK".equals(r.action)) {
                required(r, "Memo", "请填写理由");
                o.put("CloseMemo", r.s("Memo"));
                o.put("OrderState", 120L);
                o.put("CloseTime", now());
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            return map("BindValue", pick(ov(o), F2753_SPEC));
        });
    }

    /** Which FX orders each T_MOrderFXList_* service lists. */
    private boolean inList(String svc, Map<String, Object> o, Req r) {
        long os = l(o.get("OrderState"));
        boolean supplier = !empty(o.get("SupplierID")), engineer = !empty(o.get("EngineerinID"));
        switch (svc) {
            case "T_MOrderFXList_60":
                return os >= 60 && os < 110 && ("1".equals(r.s("type")) ? !engineer : !supplier);
            case "T_MOrderFXList_DQSJ":
                return os >= 20 && os < 60;
            case "T_MOrderFXList_LSSJ":
                return os >= 60;
            case "T_MOrderFXList_DQGY":
                return supplier && os < 110;
            case "T_MOrderFXList_LSGY":
                return supplier && os >= 110;
            case "T_MOrderFXList_DQGC":
                return engineer && os < 110;
            case "T_MOrderFXList_LSGC":
                return engineer && os >= 110;
            case "T_MOrderFXList_DQ":
                return os == 110;
            case "T_MOrderFXList_LS":
                return os >= 20 && os < 110;
            case "T_MOrderFXList_TDJ": // the app's tab 1 (已退定金); refunding still goes through TDJ
                return os == 130;
            case "T_MOrderFXList_YTDJ": // the app's tab 2 (退定金)
                return os == 120 && d(o.get("OrderAmount")) > 0;
            default:
                return false;
        }
    }

    private void registerOrders() {
        String[] lists = {"T_MOrderFXList_60", "T_MOrderFXList_DQSJ", "T_MOrderFXList_LSSJ", "T_MOrderFXList_DQGY", "T_MOrderFXList_LSGY",
                "T_MOrderFXList_DQGC", "T_MOrderFXList_LSGC", "T_MOrderFXList_DQ", "T_MOrderFXList_LS", "T_MOrderFXList_TDJ", "T_MOrderFXList_YTDJ"};
        for (String svc : lists) {
            on(svc, r -> {
                if ("StateChange".equals(r.action)) {
                    Map<String, Object> o = order(r, "ID");
                    String t = r.s("StateText");
                    if ("T_MOrderFXList_DQSJ".equals(r.service) && T_SKIP_MEASURE.equals(t)) {
                        // Skipping the measuring fills default measuring data.
                        if (empty(o.get("Area"))) o.put("Area", 100L);
                        if (empty(o.get("HouseType"))) o.put("HouseType", "三室两厅一卫一厨一阳台");
                        if (empty(o.get("Point"))) o.put("Point", 60L);
                        if (empty(o.get("MeasureMemo"))) o.put("MeasureMemo", "已跳过量房");
                        if (l(o.get("OrderState")) < 40) o.put("OrderState", 40L);
                    } else if ("T_MOrderFXList_TDJ".equals(r.service) && T_REFUND.equals(t)) {
                        if (l(o.get("OrderState")) != 120) throw new Fail("该订单不能退还定金");
                        o.put("OrderState", 130L);
                        o.put("RefundTime", now());
                    } else throw unknownState(r);
                    return page(r, Collections.singletonList(o), fxView);
                }
                if (!"GetList".equals(r.action)) throw unknownAction(r);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> o : orgOrders(r))
                    if (inList(r.service, o, r) && inDates(r, o.get("CreateTime")) && search(r, o, "UserName", "UserTel", "ID")) rows.add(o);
                return page(r, newest(rows), fxView);
            });
        }
        on("T_MOrderFXDetail", r -> {
            if (!"PageInit".equals(r.action)) throw unknownAction(r);
            Map<String, Object> v = ov(order(r, "ID"));
            Map<String, Object> bind = pick(v, F2753_SPEC);
            bind.putAll(pick(v, "Completed,SupplierID,UserOrgID=CurrentOrgID,ContractImgUrls,State__ShowText=OrderStateText,EngineerinID,CheckFlow,"
                    + "DesignerID,StartTime,SignContractTime,LastReplyTime,ConfirmSchemeTime,DateRange:i,State=OrderState:i,FXPacID,OrderAmount:d,TotalPrice:d"));
            return map("BindValue", bind);
        });
        on("T_MOrderFXAdd_20", r -> {
            Map<String, Object> o = order(r, "ID");
            if ("SubmitOK".equals(r.action)) {
                required(r, "MeasureTime", "请选择量房时间");
                o.put("MeasureTime", r.s("MeasureTime"));
                if (l(o.get("OrderState")) < 30) o.put("OrderState", 30L);
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            return map("BindValue", pick(ov(o), F2753_SPEC));
        });
        on("T_MFXOrderMeasureDataAdd", r -> {
            Map<String, Object> o = order(r, "ID");
            if ("SubmitOK".equals(r.action)) {
                long point = r.l("Point");
                if (point < 1 || point > 100) throw new Fail("设计师打分，请在1到100之间");
                for (String k : new String[]{"UserName", "UserTel", "Address", "HouseType"}) if (r.has(k)) o.put(k, r.s(k));
                if (r.has("Area")) o.put("Area", Store.isNum(r.get("Area")) ? num(r.get("Area")) : r.s("Area"));
                o.put("Point", point);
                o.put("MeasureMemo", r.s("Memo"));
                setCity(o, r.get("CityID_2"));
                if (l(o.get("OrderState")) < 40) o.put("OrderState", 40L);
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            return map("BindValue", pick(o, "Address,Area:i,CityID=CityID_2,CityID__ShowText=CityText,HouseType,Memo=MeasureMemo,Point:i,UserName,UserTel"));
        });
        on("T_MFXOrderUpdate_GXDZ", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = order(r, "FXOrderID");
            if (l(o.get("OrderState")) < 50) o.put("OrderState", 45L);
            return msg("已申请个性定制，个性定制方案请到后台上传");
        });
        on("T_MFXPacList", r -> {
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : db.t("pacs"))
                if (r.l("FXPacClassID") <= 0 || l(p.get("FXPacClassID")) == r.l("FXPacClassID")) rows.add(p);
            return page(r, rows, p -> pick(p, "ID,Name,ImgUrl,ViewUrl360,IsDIY:i,FXPacClassID:i"));
        });
        on("T_MOrderFXUpdate_50", r -> {
            Map<String, Object> o = order(r, "ID");
            if ("SubmitOK".equals(r.action)) contract(r, o);
            else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            Map<String, Object> v = ov(o);
            Map<String, Object> bind = pick(v, "ID,UserID:n,StartTime,DateRange:i,TotalPrice:n,CouponAmount:n,FXOrderTypeID:n,"
                    + "FXOrderTypeID__ShowText=FXOrderTypeText,UserCouponIDs,RealAmount:n,ContractImgUrls,OrderAmount:d");
            return map("BindValue", bind, "OrderAmount", bind.get("OrderAmount"));
        });
        on("T_MUserCouponList", r -> {
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            List<Map<String, Object>> rows = db.where("coupons", "UserID", r.get("UserID"), "State", "0");
            return page(r, rows, c -> pick(c, "ID,CouponID,UserID,CouponMObj_Name,CouponMObj_Amount:d,CouponMObj_OrderMinAmount,CouponMObj_Remarks,"
                    + "State,SetTimeFrom,EndTime,CreateTime"));
        });
        // Payment steps.
        View payView = p -> {
            Map<String, Object> v = new LinkedHashMap<>(p);
            v.put("StateText", label(PAY_STATE, p.get("State")));
            return pick(v, "ID,FXOrderID,Name,RealAmount:d,OrderAmount:d,State:i,State__ShowText=StateText,CreateTime,PayTime");
        };
        on("T_MFXOrderPayStepList", r -> {
            if ("StateChange".equals(r.action)) {
                Map<String, Object> p = need("paySteps", r.get("ID"), "付款项");
                if (!T_VALID.equals(r.s("StateText"))) throw unknownState(r);
                if (l(p.get("State")) == 20) throw new Fail("该付款项已支付");
                p.put("State", 10L);
                p.put("RemindTime", now());
                return page(r, Collections.singletonList(p), payView);
            }
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            return page(r, db.where("paySteps", "FXOrderID", r.get("FXOrderID")), payView);
        });
        on("T_MFXOrderPayStepAdd", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = order(r, "FXOrderID");
            required(r, "Name", "请填写付款阶段");
            if (!Store.isNum(r.get("RealAmount"))) throw new Fail("请填写实际金额");
            db.insert("paySteps", map("FXOrderID", o.get("ID"), "Name", r.s("Name"), "RealAmount", num(r.get("RealAmount")),
                    "OrderAmount", num(r.get("RealAmount")), "State", 0L, "CreateTime", now()));
            return msg("添加付款项成功");
        });
        on("T_MFXOrderPayStepUpdate", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> p = need("paySteps", r.get("ID"), "付款项");
            if (l(p.get("State")) == 20) throw new Fail("已支付的付款项不能修改");
            required(r, "Name", "请填写付款阶段");
            if (!Store.isNum(r.get("RealAmount"))) throw new Fail("请填写实际金额");
            p.put("Name", r.s("Name"));
            p.put("RealAmount", num(r.get("RealAmount")));
            return msg("修改付款项成功");
        });
        on("T_MFXOrderPayStepDelete", r -> {
            if (!"StateChange".equals(r.action)) throw unknownAction(r);
            Map<String, Object> p = need("paySteps", r.get("ID"), "付款项");
            if (l(p.get("State")) == 20) throw new Fail("已支付的付款项不能删除");
            db.t("paySteps").remove(p);
            return msg("删除付款项成功");
        });
        // Construction log (photos and memo).
        on("T_MFXOrderLogList", r -> {
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            return page(r, newest(db.where("orderLogs", "FXOrderID", r.get("FXOrderID"))), x -> pick(x, "ID,FXOrderID,Memo,ImgUrls,CreateTime,CreateUserID"));
        });
        on("T_MFXOrderLogAdd", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = order(r, "FXOrderID");
            required(r, "ImgUrls", "您还未拍照。");
            db.insert("orderLogs", map("FXOrderID", o.get("ID"), "Memo", r.s("Memo"), "ImgUrls", r.s("ImgUrls"), "CreateTime", now(),
                    "CreateUserID", r.ses.userId));
            return msg("上传照片成功");
        });
        // Steps and acceptance (30: waiting for the acceptance notice, 40: notice sent).
        View stepView = x -> {
            Map<String, Object> v = new LinkedHashMap<>(x);
            v.put("StateText", label(STEP_STATE, x.get("State")));
            return pick(v, "ID,FXOrderID,FXStepName,State:i,State__ShowText=StateText,CreateTime");
        };
        on("T_MFXOrderStepList", r -> {
            if ("StateChange".equals(r.action)) {
                if (!T_NOTIFY.equals(r.s("StateText"))) throw unknownState(r);
                List<Map<String, Object>> changed = new ArrayList<>();
                for (String id : split(r.get("ID"))) {
                    Map<String, Object> x = need("steps", id, "工序");
                    if (l(x.get("State")) != 30) throw new Fail("工序“" + s(x.get("FXStepName")) + "”不能通知验收");
                    changed.add(x);
                }
                if (changed.isEmpty()) throw new Fail("您还没选择");
                for (Map<String, Object> x : changed) {
                    x.put("State", 40L);
                    x.put("NoticeTime", now());
                }
                return page(r, changed, stepView);
            }
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> x : db.where("steps", "FXOrderID", r.get("ID")))
                if (!r.has("State") || l(x.get("State")) == r.l("State")) rows.add(x);
            return page(r, rows, stepView);
        });
        on("T_MFXOrderStepAdd", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = order(r, "FXOrderID");
            required(r, "FXStepName", "请填写通知验收名称");
            db.insert("steps", map("FXOrderID", o.get("ID"), "FXStepName", r.s("FXStepName"), "State", 30L, "CreateTime", now()));
            return msg("添加成功");
        });
        // Goods of an order: Type 10 lists what can go in stock, 15 out of stock, 20 be received, 0 all.
        on("T_MFXOrderProductItemList", r -> {
            if ("PageInit".equals(r.action)) {
                List<Object> states = new ArrayList<>();
                for (Map.Entry<Long, String> e : PRODUCT_STATE.entrySet()) states.add(map("Text", e.getValue(), "Value", String.valueOf(e.getKey())));
                Map<String, Object> steps = select("1900", "");
                @SuppressWarnings("unchecked") List<Object> items = (List<Object>) steps.get("Items");
                items.add(0, map("Text", "全部", "Value", 0L));
                return map("ddlState", map("SelectValue", "", "ExternalOption", "", "Items", states), "ddlFXStepID", steps);
            }
            if ("StateChange".equals(r.action)) {
                String t = r.s("StateText");
                long from, to;
                if (T_IN_STOCK.equals(t)) { from = 0; to = 10; }
                else if (T_INVALID.equals(t)) { from = 10; to = 15; }
                else if (T_RECEIVE.equals(t)) { from = 15; to = 20; }
                else throw unknownState(r);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String id : split(r.get("ID"))) {
                    Map<String, Object> p = need("products", id, "产品");
                    if (l(p.get("State")) != from) throw new Fail("产品“" + s(p.get("ProductName")) + "”当前为" + label(PRODUCT_STATE, p.get("State")));
                    rows.add(p);
                }
                if (rows.isEmpty()) throw new Fail("您还没选择产品");
                for (Map<String, Object> p : rows) p.put("State", to);
                return map();
            }
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            long type = r.l("Type");
            String step = r.s("FXStepID");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : db.where("products", "FXOrderID", r.get("ID"))) {
                long st = l(p.get("State"));
                if ((type == 10 && st != 0) || (type == 15 && st != 10) || (type == 20 && st != 15)) continue;
                if (!step.isEmpty() && !"0".equals(step) && !"-1".equals(step) && !step.equals(s(p.get("FXStepID")))) continue;
                rows.add(p);
            }
            return page(r, rows, p -> {
                Map<String, Object> v = new LinkedHashMap<>(p);
                v.put("StepText", dictText("1900", p.get("FXStepID")));
                v.put("StateText", label(PRODUCT_STATE, p.get("State")));
                return pick(v, "ID,FXProductID=ProductName,FXProductMObj_ImgUrl=ImgUrl,FXStepID:i,FXStepID__ShowText=StepText,State:i,State__ShowText=StateText");
            });
        });
        // Dispatching.
        on("T_MOrderFXAdd_PD", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = order(r, "ID");
            Map<String, Object> ou = db.get("orgUsers", r.get("DesignerID"));
            if (ou == null) throw new Fail("请选择设计师");
            ensureCustomer(o);
            o.put("DesignerID", ou.get("ID"));
            o.put("State", 30L);
            if (l(o.get("OrderState")) < 30) o.put("OrderState", 30L);
            o.put("DistributeTime", now());
            track(o, r, "派单给设计师" + s(ou.get("TrueName")));
            return emptyPage();
        });
        on("T_MFXOrderUpdate_ZPGY", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = order(r, "ID");
            Map<String, Object> ou = need("orgUsers", r.get("SupplierID"), "供应链人员");
            o.put("SupplierID", ou.get("ID"));
            return emptyPage();
        });
        on("T_MFXOrderUpdate_ZPGC", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = order(r, "ID");
            Map<String, Object> ou = need("orgUsers", r.get("EngineerinID"), "工程人员");
            o.put("EngineerinID", ou.get("ID"));
            if (l(o.get("OrderState")) == 60) o.put("OrderState", 70L);
            return emptyPage();
        });
        on("T_FXPreOrderUpdateCurrentOrgID", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = order(r, "ID");
            Map<String, Object> target = need("orgs", r.get("CurrentOrgID"), "门店");
            track(o, r, "转单至" + s(target.get("OrgName")));
            o.put("CurrentOrgID", target.get("ID"));
            return emptyPage();
        });
    }

    private void contract(Req r, Map<String, Object> o) {
        if (r.l("DateRange") <= 0) throw new Fail("工作日应大于0天");
        required(r, "StartTime", "请选择开工时间");
        if (d(r.get("TotalPrice")) <= 0) throw new Fail("请输入合同金额");
        required(r, "ContractImgUrls", "您还未拍照。");
        double coupons = 0;
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (String id : split(r.get("UserCouponIDs"))) {
            Map<String, Object> c = need("coupons", id, "优惠券");
            boolean free = "0".equals(s(c.get("State"))) || s(c.get("UsedOrderID")).equals(s(o.get("ID")));
            if (!s(c.get("UserID")).equals(s(o.get("UserID"))) || !free) throw new Fail("优惠券不可用");
            chosen.add(c);
            coupons += d(c.get("CouponMObj_Amount"));
        }
        for (Map<String, Object> c : db.where("coupons", "UsedOrderID", o.get("ID"))) {
            c.put("State", "0");
            c.put("UsedOrderID", "");
        }
        for (Map<String, Object> c : chosen) {
            c.put("State", "1");
            c.put("UsedOrderID", o.get("ID"));
        }
        double total = d(r.get("TotalPrice"));
        o.put("DateRange", r.l("DateRange"));
        o.put("StartTime", r.s("StartTime"));
        o.put("ContractImgUrls", r.s("ContractImgUrls"));
        o.put("TotalPrice", num(total));
        o.put("UserCouponIDs", r.s("UserCouponIDs"));
        o.put("CouponAmount", num(coupons));
        o.put("RealAmount", num(Math.max(0, total - coupons)));
        o.put("FXOrderTypeID", r.l("FXOrderTypeID"));
        o.put("SignContractTime", now());
        if (l(o.get("OrderState")) <= 50) o.put("OrderState", 60L);
    }

    private void registerStaff() {
        on("T_MFXOrgUserList", r -> {
            if ("StateChange".equals(r.action)) {
                Map<String, Object> ou = need("orgUsers", r.get("ID"), "员工");
                ou.put("State", stateOf(r));
                return page(r, Collections.singletonList(ou), this::empView);
            }
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            List<String> roles = split(r.get("RoleUserIDs"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> ou : db.where("orgUsers", "FXOrgID", org(r))) {
                if (!roles.isEmpty()) {
                    if (l(ou.get("State")) != TRUE || Collections.disjoint(roles, split(ou.get("RoleUserIDs")))) continue;
                }
                rows.add(ou);
            }
            return page(r, rows, this::empView);
        });
        on("T_MFXOrgUserAdd", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            checkEmployee(r, null);
            Map<String, Object> u = findOrCreateUser(r.s("F2761_User_UserTel"), "1", r.s("TrueName"));
            db.insert("orgUsers", map("FXOrgID", org(r), "UserID", u.get("ID"), "TrueName", r.s("TrueName"), "RoleUserIDs", r.s("RoleUserIDs"),
                    "State", TRUE, "CreateTime", now()));
            return msg("员工信息添加成功");
        });
        on("T_MFXOrgUserUpdate", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> ou = need("orgUsers", r.get("ID"), "员工");
            checkEmployee(r, ou);
            Map<String, Object> u = findOrCreateUser(r.s("F2761_User_UserTel"), "1", r.s("TrueName"));
            ou.put("UserID", u.get("ID"));
            ou.put("TrueName", r.s("TrueName"));
            ou.put("RoleUserIDs", r.s("RoleUserIDs"));
            return roleView(ou);
        });
        on("T_MFXOrgList", r -> {
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : db.t("orgs")) {
                if (l(o.get("State")) != TRUE) continue;
                // Type 1: the shop's distribution shops; 2: the shops an order can be passed to.
                boolean ok = r.l("Type") == 2 ? l(o.get("ID")) != org(r) : l(o.get("ParentID")) == org(r);
                if (ok) rows.add(o);
            }
            return page(r, rows, o -> pick(o, ORG_SPEC));
        });
        on("T_MFXOrgDelete", r -> {
            if (!"SubmitOK".equals(r.action)) throw unknownAction(r);
            Map<String, Object> o = need("orgs", r.get("ID"), "门店");
            if (l(o.get("ParentID")) != org(r)) throw new Fail("只能删除本店的分销门店");
            db.t("orgs").remove(o);
            return msg("删除门店成功");
        });
        H shop = r -> {
            boolean add = "T_MFXOrgAdd".equals(r.service);
            Map<String, Object> o = add ? null : need("orgs", r.get("ID"), "门店");
            if ("SubmitOK".equals(r.action)) {
                if (add) {
                    for (String[] c : new String[][]{{"OrgName", "请输入门店名称"}, {"Tel", "请输入门店电话"}, {"CityID_2", "请选择所在城市"}, {"Address", "请输入详细地址"}})
                        required(r, c[0], c[1]);
                    o = db.insert("orgs", map("OrgName", "", "ParentID", org(r), "UserID", r.ses.userId, "MarginLevel", 1L, "MarginPrice", 0L,
                            "State", TRUE, "ImgUrl", "", "CreateTime", now()));
                }
                for (String k : new String[]{"OrgName", "IDCardNO", "Tel", "Address", "ImgUrl"}) if (r.rd.containsKey(k)) o.put(k, r.s(k));
                if (r.has("OrgType")) o.put("OrgType", num(r.get("OrgType")));
                if (r.has("CityID_2")) setCity(o, r.get("CityID_2"));
                if (!add) return msg("修改成功");
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            Map<String, Object> bind = o == null ? map() : pick(o, "ID,OrgName,Tel,IDCardNO,CityID__ShowText=CityText,Address,CityID=CityID_2,OrgType:i,ImgUrl");
            Map<String, Object> types = select("OrgType", "");
            types.put("SelectValue", o == null ? 0L : l(o.get("OrgType")));
            return map("OrgType", types, "BindValue", bind);
        };
        on("T_MFXOrgAdd", shop);
        on("T_MFXOrgUpdate", shop);
        // Agents.
        View agentView = a -> {
            Map<String, Object> v = new LinkedHashMap<>(a);
            Map<String, Object> u = db.get("users", a.get("UserID"));
            v.put("Tel", u == null ? "" : u.get("UserTel"));
            v.put("TypeText", label(AGENT_TYPE, a.get("UserType")));
            return pick(v, AGENT_SPEC);
        };
        on("T_MFXAgentList", r -> {
            if ("StateChange".equals(r.action)) {
                Map<String, Object> a = need("agents", r.get("ID"), "代理人");
                a.put("State", stateOf(r));
                return page(r, Collections.singletonList(a), agentView);
            }
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            return page(r, db.where("agents", "FXOrgID", org(r)), agentView);
        });
        H agent = r -> {
            boolean add = "T_MFXAgentAdd".equals(r.service);
            Map<String, Object> a = r.has("ID") ? need("agents", r.get("ID"), "代理人") : null;
            if ("SubmitOK".equals(r.action)) {
                required(r, "UserType", "您还没选择身份");
                required(r, "Name", "请输入姓名");
                String tel = r.s("F2800_User_UserTel");
                if (!isPhone(tel)) throw new Fail("请输入正确的手机号");
                Map<String, Object> u = findOrCreateUser(tel, "2", r.s("Name"));
                Map<String, Object> same = db.find("agents", "FXOrgID", org(r), "UserID", u.get("ID"));
                if (same != null && same != a) throw new Fail("该手机号已是本店代理人");
                if (add || a == null) a = db.insert("agents", map("FXOrgID", org(r), "State", TRUE, "CreateTime", now()));
                a.put("UserID", u.get("ID"));
                a.put("Name", r.s("Name"));
                a.put("UserType", r.l("UserType"));
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            List<Object> types = new ArrayList<>();
            for (Map.Entry<Long, String> e : AGENT_TYPE.entrySet()) types.add(map("Text", e.getValue(), "Value", e.getKey()));
            return map("BindValue", a == null ? map() : agentView.of(a),
                    "UserType", map("SelectValue", a == null ? "" : s(a.get("UserType")), "ExternalOption", "", "Items", types));
        };
        on("T_MFXAgentAdd", agent);
        on("T_MFXAgentUpdate", agent);
        // Tiered commissions (OrgID names the agent for T_MFXAgentRetPointItem, the shop otherwise).
        H tiers = r -> {
            String owner = "T_MFXAgentRetPointItem".equals(r.service) ? "agent" : "org";
            need("agent".equals(owner) ? "agents" : "orgs", r.get("OrgID"), "agent".equals(owner) ? "代理人" : "门店");
            switch (r.action) {
                case "GetList":
                    break;
                case "AddModel":
                case "UpdateModel": {
                    if (!Store.isNum(r.get("PriceOver")) || d(r.get("PriceOver")) < 0) throw new Fail("请填写订单金额");
                    double rate = d(r.get("RetPoint"));
                    if (!Store.isNum(r.get("RetPoint")) || rate <= 0 || rate > 1) throw new Fail("请输入0 - 100之间的数字");
                    Map<String, Object> t = "AddModel".equals(r.action)
                            ? db.insert("retPoints", map("OwnerType", owner, "OwnerID", r.l("OrgID"), "FXOrderTypeID", "", "Name", ""))
                            : need("retPoints", r.get("ID"), "返佣项");
                    t.put("PriceOver", num(r.get("PriceOver")));
                    t.put("RetPoint", num(rate));
                    t.put("Name", "订单满" + s(num(r.get("PriceOver"))) + "元");
                    break;
                }
                case "DataModel":
                    db.t("retPoints").remove(need("retPoints", r.get("ID"), "返佣项"));
                    break;
                default:
                    throw unknownAction(r);
            }
            List<Map<String, Object>> rows = db.where("retPoints", "OwnerType", owner, "OwnerID", r.l("OrgID"));
            Collections.sort(rows, (a, b) -> Double.compare(d(a.get("PriceOver")), d(b.get("PriceOver"))));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : rows) out.add(pick(t, "ID:i,PriceOver:d,RetPoint:d,FXOrderTypeID,Name"));
            return map("RetPointItem", out);
        };
        on("T_MFXAgentRetPointItem", tiers);
        on("T_MFXOrgRetPointItem", tiers);
        // Commission by order type.
        H rates = r -> {
            boolean agentOwner = "T_FXAgentUpdateRetPointItem".equals(r.service);
            String owner = agentOwner ? "agent" : "org";
            need(agentOwner ? "agents" : "orgs", r.get("ID"), agentOwner ? "代理人" : "门店");
            if ("SubmitOK".equals(r.action)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> body = (Map<String, Object>) r.get(agentOwner ? "T_FXAgentRetPointItem" : "T_FXOrgRetPointItemsFXOrgID");
                if (body == null) throw new Fail("您还没有填写返佣数据。");
                @SuppressWarnings("unchecked")
                List<Object> items = body.get("Items") instanceof List ? (List<Object>) body.get("Items") : new ArrayList<Object>();
                Set<String> types = new LinkedHashSet<>();
                for (Object o : items) {
                    @SuppressWarnings("unchecked") Map<String, Object> it = (Map<String, Object>) o;
                    String typeText = dictText("1800", it.get("FXOrderTypeID"));
                    if (empty(it.get("FXOrderTypeID")) || typeText.isEmpty()) throw new Fail("请选择订单类型");
                    if (!types.add(s(it.get("FXOrderTypeID")))) throw new Fail("订单类型“" + typeText + "”重复");
                    double rate = d(it.get("RetPoint"));
                    if (rate <= 0 || rate > 1) throw new Fail("类型：" + typeText + "的佣金比例需要在0至100之间");
                }
                for (String id : split(body.get("DeleteIDs"))) {
                    Map<String, Object> t = db.find("typeRates", "ID", id, "OwnerType", owner, "OwnerID", r.l("ID"));
                    if (t != null) db.t("typeRates").remove(t);
                }
                for (Object o : items) {
                    @SuppressWarnings("unchecked") Map<String, Object> it = (Map<String, Object>) o;
                    Map<String, Object> t = db.find("typeRates", "ID", it.get("ID"), "OwnerType", owner, "OwnerID", r.l("ID"));
                    if (t == null) t = db.insert("typeRates", map("OwnerType", owner, "OwnerID", r.l("ID")));
                    t.put("FXOrderTypeID", l(it.get("FXOrderTypeID")));
                    t.put("RetPoint", num(d(it.get("RetPoint"))));
                }
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : db.where("typeRates", "OwnerType", owner, "OwnerID", r.l("ID"))) {
                Map<String, Object> v = new LinkedHashMap<>(t);
                v.put("TypeText", dictText("1800", t.get("FXOrderTypeID")));
                out.add(pick(v, "ID,FXOrderTypeID,FXOrderTypeID__ShowText=TypeText,RetPoint:d"));
            }
            return map("FXOrderTypeID", select("1800", ""), "T_FXAgentRetPointItemsFXAgentID", out);
        };
        on("T_FXAgentUpdateRetPointItem", rates);
        on("T_MFXOrgUpdateRate", rates);
    }

    private static long stateOf(Req r) {
        String t = r.s("StateText");
        if (T_OPEN.equals(t)) return TRUE;
        if (T_CLOSE.equals(t)) return FALSE;
        throw unknownState(r);
    }

    private void checkEmployee(Req r, Map<String, Object> self) {
        required(r, "RoleUserIDs", "您还没选择身份");
        required(r, "TrueName", "请输入姓名");
        String tel = r.s("F2761_User_UserTel");
        if (!isPhone(tel)) throw new Fail("请输入正确的手机号");
        Map<String, Object> u = db.find("users", "UserTel", tel, "Type", "1");
        if (u != null) {
            Map<String, Object> same = db.find("orgUsers", "FXOrgID", org(r), "UserID", u.get("ID"));
            if (same != null && same != self) throw new Fail("该手机号已是本店员工");
        }
    }

    private void registerFinance() {
        on("T_MFXMoneyLogList", r -> {
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> m : db.where("moneyLogs", "UserID", r.ses.userId)) {
                if (!inDates(r, m.get("CreateTime"))) continue;
                rows.add(m);
                total += "N".equals(s(m.get("IsIncome"))) ? -d(m.get("Amount")) : d(m.get("Amount"));
            }
            Map<String, Object> p = page(r, newest(rows), m -> pick(m, "ID,CreateTime,OrderID,Memo,FXOrgID,Amount:d,IsIncome"));
            p.put("Amount", s(num(total)));
            return p;
        });
        on("GetBankList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : db.t("banks")) out.add(pick(b, "BankID=ID,BankName,ImgUrl"));
            return map("BankList", out);
        });
        on("GetUserBanks", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : db.where("userBanks", "UserID", r.ses.userId)) out.add(cardView(c));
            return map("GetUserBanks", out);
        });
        on("AddUserBank", r -> {
            String[][] checks = {{"BankNameID", "请选择银行"}, {"BankNo", "请输入银行卡号"}, {"BankMobile", "请输入银行预留手机号"}, {"TrueName", "请输入持卡人姓名"},
                    {"UserIDCard", "请输入身份证号"}};
            for (String[] c : checks) required(r, c[0], c[1]);
            need("banks", r.get("BankNameID"), "银行");
            String phone = r.s("BankMobile");
            if (!isPhone(phone)) throw new Fail("请输入正确的手机号");
            if (db.find("userBanks", "UserID", r.ses.userId, "BankNo", r.s("BankNo")) != null) throw new Fail("该银行卡已绑定");
            if (!r.has("MobileCode")) {
                Long t = codeTimes.get(phone);
                if (t != null && liveCodes.containsKey(phone) && System.currentTimeMillis() - t < 60000) return msg("您上次验证码未失效，请勿频繁获取验证码");
                makeCode(phone);
                return msg("短信发送成功，请查收！");
            }
            useCode(r.s("MobileCode"), phone);
            db.insert("userBanks", map("UserID", r.ses.userId, "BankNameID", num(r.get("BankNameID")), "BankNo", r.s("BankNo"), "BankMobile", phone,
                    "TrueName", r.s("TrueName"), "UserIDCard", r.s("UserIDCard"), "CreateTime", now()));
            return msg("添加银行卡成功");
        });
        on("GetUserBank", r -> {
            Map<String, Object> card = null;
            if (r.has("BankID") && r.l("BankID") != -1) {
                card = db.find("userBanks", "ID", r.get("BankID"), "UserID", r.ses.userId);
                if (card == null) throw new Fail("银行卡不存在");
            } else {
                List<Map<String, Object>> cards = db.where("userBanks", "UserID", r.ses.userId);
                if (!cards.isEmpty()) card = cards.get(0);
            }
            Map<String, Object> acct = account(r.ses.userId);
            return map("UserAmount", pick(acct, "Amount:d,FrozenAmount:d,Integral:i"), "BankInfo", card == null ? map("BankID", -1) : cardView(card));
        });
        on("DeleteBank", r -> {
            Map<String, Object> card = db.find("userBanks", "ID", r.get("BankID"), "UserID", r.ses.userId);
            if (card == null) throw new Fail("银行卡不存在");
            db.t("userBanks").remove(card);
            return msg("解除绑定成功");
        });
        on("Withdrawals", r -> {
            Map<String, Object> acct = account(r.ses.userId);
            if (r.has("SerialNo") || r.has("MobileCode")) {
                Map<String, Object> w = pendingWithdrawals.get(r.s("SerialNo"));
                if (w == null || l(w.get("UserID")) != r.ses.userId) throw new Fail("提现申请已失效，请重新获取验证码");
                Map<String, Object> card = need("userBanks", w.get("BankID"), "银行卡");
                useCode(r.s("MobileCode"), s(card.get("BankMobile")));
                double money = d(w.get("Money"));
                if (money > d(acct.get("Amount"))) throw new Fail("提现金额不能大于可提现金额");
                pendingWithdrawals.remove(r.s("SerialNo"));
                acct.put("Amount", num(d(acct.get("Amount")) - money));
                acct.put("FrozenAmount", num(d(acct.get("FrozenAmount")) + money));
                Map<String, Object> bank = db.get("banks", card.get("BankNameID"));
                String no = s(card.get("BankNo"));
                String remark = "提现到" + (bank == null ? "" : s(bank.get("BankName"))) + "(" + (no.length() > 4 ? no.substring(no.length() - 4) : no) + ")";
                db.insert("withdrawals", map("UserID", r.ses.userId, "BankID", card.get("ID"), "Money", num(money), "SerialNo", w.get("SerialNo"),
                        "AddTime", now(), "Remark", remark, "State", 0L));
                moneyLog(r, money, false, remark, null);
                return map("msg", "提现申请成功", "SerialNo", w.get("SerialNo"), "Amount", num(d(acct.get("Amount"))));
            }
            if (!Store.isNum(r.get("Money"))) throw new Fail("请输入提现金额");
            double money = d(r.get("Money"));
            if (money < 1) throw new Fail("提现金额至少为1元");
            if (money > d(acct.get("Amount"))) throw new Fail("提现金额不能大于可提现金额");
            Map<String, Object> card = db.find("userBanks", "ID", r.get("BankID"), "UserID", r.ses.userId);
            if (card == null) throw new Fail("请选择银行卡");
            String serial = "W" + Store.fmt(new java.util.Date(), "yyyyMMddHHmmss") + srv.randomHex(2);
            pendingWithdrawals.put(serial, map("SerialNo", serial, "UserID", r.ses.userId, "BankID", card.get("ID"), "Money", num(money)));
            makeCode(s(card.get("BankMobile")));
            return map("SerialNo", serial, "msg", "短信发送成功，请查收！");
        });
        on("GetWithdraw", r -> {
            if (!"GetList".equals(r.action)) throw unknownAction(r);
            List<Map<String, Object>> rows = new ArrayList<>(db.where("withdrawals", "UserID", r.ses.userId));
            Collections.sort(rows, (a, b) -> s(b.get("AddTime")).compareTo(s(a.get("AddTime"))));
            Map<String, Object> p = page(r, rows, w -> w, "WithdrawList");
            List<Object> out = new ArrayList<>();
            String lastMonth = null;
            long from = (l(p.get("PageNo")) - 1) * l(p.get("PageSize"));
            if (from > 0 && from <= rows.size()) lastMonth = s(rows.get((int) from - 1).get("AddTime")).substring(0, 7);
            for (Object o : (List<?>) p.get("WithdrawList")) {
                @SuppressWarnings("unchecked") Map<String, Object> w = (Map<String, Object>) o;
                String month = s(w.get("AddTime")).substring(0, 7);
                String title = month.equals(lastMonth) ? "" : month.substring(0, 4) + "年" + month.substring(5, 7) + "月";
                lastMonth = month;
                out.add(map("Month", title, "items", pick(w, "AddTime,Money,Remark")));
            }
            p.put("WithdrawList", out);
            return p;
        });
        on("GetPeanutLogList", r -> {
            Map<String, Object> acct = account(r.ses.userId);
            List<Map<String, Object>> rows = new ArrayList<>();
            long in = 0, out = 0;
            for (Map<String, Object> x : db.where("peanutLogs", "UserID", r.ses.userId)) {
                if (!inDates(r, x.get("CreateTime"))) continue;
                rows.add(x);
                if ("N".equals(s(x.get("IsIncome")))) out += l(x.get("PeanutNum"));
                else in += l(x.get("PeanutNum"));
            }
            Map<String, Object> p = page(r, newest(rows), x -> pick(x, "IsIncome,PeanutNum:i,Unit,Memo,CreateTime"), "peanutLog");
            p.put("RechargePeanut", in);
            p.put("ConsumePeanut", out);
            p.put("SurplusPeanut", l(acct.get("SurplusPeanut")));
            p.put("Amount", num(d(acct.get("Amount"))));
            return p;
        });
        on("AddPeanutLog", r -> {
            Map<String, Object> acct = account(r.ses.userId);
            if ("SubmitOK".equals(r.action)) {
                Map<String, Object> menu = need("peanutMenus", r.get("ID"), "花生币套餐");
                long n = r.l("Num");
                if (n <= 0) throw new Fail("套餐数量必须大于0");
                double cost = d(menu.get("Amount")) * n;
                if (cost > d(acct.get("Amount"))) throw new Fail("余额不足");
                long coins = l(menu.get("Num")) * n;
                acct.put("Amount", num(d(acct.get("Amount")) - cost));
                acct.put("SurplusPeanut", l(acct.get("SurplusPeanut")) + coins);
                moneyLog(r, cost, false, "购买花生币：" + s(menu.get("Title")) + "×" + n, null);
                peanutLog(r.ses.userId, coins, true, "余额充值花生币");
            } else if (!"PageInit".equals(r.action)) throw unknownAction(r);
            List<Object> menus = new ArrayList<>();
            for (Map<String, Object> m : db.t("peanutMenus")) menus.add(pick(m, "ID:i,Title,Num:i,Amount:d"));
            return map("Amount", num(d(acct.get("Amount"))), "SurplusPeanut", l(acct.get("SurplusPeanut")), "PeanutMenuList", menus);
        });
        on("OnlinePay", r -> {
            Map<String, Object> menu = need("peanutMenus", r.get("PeanutMenuID"), "花生币套餐");
            long n = r.l("Num");
            if (n <= 0) throw new Fail("套餐数量必须大于0");
            double amount = d(menu.get("Amount")) * n;
            String id = "HS" + Store.fmt(new java.util.Date(), "yyyyMMddHHmmss") + db.nextId("payments");
            db.insert("payments", map("payOrderID", id, "UserID", r.ses.userId, "PeanutMenuID", menu.get("ID"), "Num", n,
                    "Coins", l(menu.get("Num")) * n, "Amount", num(amount), "payType", r.s("payType"), "Paid", false, "CreateTime", now()));
            return map("payOrderID", id, "PayPrice", num(amount), "DiscountAmount", 0, "Amount", num(amount),
                    "PingAnBankNo", s(db.config.get("PingAnBankNo")), "MainAccountName", s(db.config.get("MainAccountName")),
                    "SubAccBalance", s(num(d(account(r.ses.userId).get("Amount")))));
        });
        on("PingAnConfirm", r -> {
            Map<String, Object> pay = db.find("payments", "payOrderID", r.s("OrderID"));
            if (pay == null || l(pay.get("UserID")) != r.ses.userId) throw new Fail("支付订单不存在");
            return map("OrderID", r.s("OrderID"), "Tran", Boolean.TRUE.equals(pay.get("Paid")) ? 1 : 0);
        });
    }

    private void registerMessages() {
        on("MessageCenter", r -> {
            long org = org(r);
            if ("GetList".equals(r.action)) {
                List<Object> list = new ArrayList<>();
                long plans = 0;
                for (Map<String, Object> p : db.where("msgPlans", "OrgID", org)) if (l(p.get("PlanState")) == 0) plans++;
                long left = monthLeft(org);
                list.add(map("Name", "推广计划", "Count", plans, "keyWord", "Plan", "note", "门店推广计划"));
                list.add(map("Name", "剩余订单预警", "Count", left, "keyWord", "MonthLeft", "note", "本月剩余" + left + "条"));
                for (String k : new String[]{"NewSend", "TodayFollow", "OrderAbandon"})
                    list.add(map("Name", groupName(k), "Count", (long) groupOrders(org, k).size(), "keyWord", k, "note", groupName(k)));
                long notices = 0;
                for (Map<String, Object> n : db.t("notices")) if (l(n.get("State")) == 0) notices++;
                list.add(map("Name", "系统公告", "Count", notices, "keyWord", "SystemNotice", "note", "系统公告"));
                return map("List", list);
            }
            if (!"GetDetail".equals(r.action)) throw unknownAction(r);
            String k = r.s("keyword");
            switch (k) {
                case "NewSend":
                case "TodayFollow":
                case "OrderAbandon": {
                    List<Object> list = new ArrayList<>();
                    for (Map<String, Object> o : groupOrders(org, k)) {
                        Map<String, Object> v = ov(o);
                        list.add(pick(v, "ID,Name=UserName,Memo,CreateTime,State=PreStateText,Tel=UserTel,TypeStr=FromTypeText,StateNum=State:i"));
                    }
                    return map("List", list);
                }
                case "Plan": {
                    List<Object> list = new ArrayList<>();
                    for (Map<String, Object> p : newest(db.where("msgPlans", "OrgID", org))) list.add(p);
                    return map("List", list);
                }
                case "Plandetail": {
                    Map<String, Object> p = need("msgPlans", r.get("ID"), "推广计划");
                    List<Object> list = new ArrayList<>();
                    String[][] rows = {{"SeasonPlanCount", "季度计划派单数"}, {"MonthPlanCount", "月度计划派单数"}, {"OrderPackageCount", "订单包单数"},
                            {"FreeOrderCount", "赠送单数"}, {"LastMonthLeftCount", "上月剩余单数"}};
                    for (String[] x : rows) list.add(map("Name", x[1], "Count", l(p.get(x[0])), "keyWord", x[0], "note", l(p.get(x[0])) + "条"));
                    list.add(map("Name", "本月已派单数", "Count", monthSent(org), "keyWord", "MonthSent", "note", monthSent(org) + "条"));
                    return map("List", list);
                }
                case "MonthLeft": {
                    Map<String, Object> p = currentPlan(org);
                    long planned = p == null ? 0 : l(p.get("MonthPlanCount"));
                    return map("List", "本月计划派单" + planned + "条，已派" + monthSent(org) + "条，剩余" + monthLeft(org) + "条，请及时跟进。");
                }
                case "SystemNotice": {
                    List<Object> list = new ArrayList<>();
                    for (Map<String, Object> n : newest(db.t("notices"))) list.add(n);
                    return map("List", list);
                }
                default:
                    throw new Fail("未知的消息分组：" + k);
            }
        });
        on("PeanutRank", r -> {
            switch (r.action) {
                case "GetRankTitle": {
                    List<Object> out = new ArrayList<>();
                    Calendar c = Calendar.getInstance();
                    for (Map<String, Object> t : db.t("rankTitles")) {
                        Map<String, Object> v = pick(t, "ID,Text,Type,ParentID");
                        String type = s(t.get("Type"));
                        String date = "Month".equals(type) ? c.get(Calendar.YEAR) + "," + (c.get(Calendar.MONTH) + 1)
                                : "Week".equals(type) ? c.get(Calendar.YEAR) + "," + (c.get(Calendar.MONTH) + 1) + "," + c.get(Calendar.WEEK_OF_MONTH) : "";
                        v.put("RankDate", date);
                        out.add(v);
                    }
                    return map("PeanutRankData", out);
                }
                case "GetRankList": {
                    List<Object> out = new ArrayList<>();
                    for (Object[] e : ranking(r.s("nodeID"), r, org(r))) {
                        @SuppressWarnings("unchecked") Map<String, Object> o = (Map<String, Object>) e[0];
                        out.add(map("ID", s(o.get("ID")), "Name", s(o.get("OrgName")), "Count", e[1]));
                    }
                    return map("PeanutRankData", out);
                }
                case "MyRank": {
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> t : db.t("rankTitles")) {
                        if (!"Month".equals(s(t.get("Type"))) && !"Week".equals(s(t.get("Type")))) continue;
                        List<Object[]> rank = ranking(s(t.get("ID")), new Req(), org(r));
                        String place = "未上榜";
                        for (int i = 0; i < rank.size(); i++) {
                            @SuppressWarnings("unchecked") Map<String, Object> o = (Map<String, Object>) rank.get(i)[0];
                            if (l(o.get("ID")) == org(r)) place = "第" + (i + 1) + "名";
                        }
                        out.add(map("Name", rankPath(t), "Count", place));
                    }
                    return map("PeanutRankData", out);
                }
                default:
                    throw unknownAction(r);
            }
        });
        on("BossKBNew", r -> {
            long org = org(r);
            int year = r.has("year") ? (int) r.l("year") : Calendar.getInstance().get(Calendar.YEAR);
            int month = r.has("month") ? (int) r.l("month") : Calendar.getInstance().get(Calendar.MONTH) + 1;
            String ym = String.format("%04d-%02d", year, month);
            if ("Init".equals(r.action)) {
                List<Object> nodes = new ArrayList<>();
                long total = 0;
                for (String node : BOSS_NODES) {
                    long n = bossOrders(org, ym, node).size();
                    if (Character.isDigit(node.charAt(0))) total += n;
                    nodes.add(map("ID", node, "Name", bossNodeName(node), "Count", n));
                }
                double signAmount = 0;
                for (Map<String, Object> o : bossOrders(org, ym, "Sign")) signAmount += d(o.get("TotalPrice"));
                return map("Year", year, "Month", month, "OrderCount", total, "SignCount", (long) bossOrders(org, ym, "Sign").size(),
                        "SignAmount", num(signAmount), "BossKBNewData", nodes);
            }
            if (!"GetMessage".equals(r.action)) throw unknownAction(r);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> o : newest(bossOrders(org, ym, r.s("nodeID")))) {
                Map<String, Object> v = ov(o);
                items.add(pick(v, "ID,Name=UserName,Tel=UserTel,Memo,State=ShowText,StateNum=State:i,TypeStr=FromTypeText,CreateTime"));
            }
            return map("BossKBNewDetail", items);
        });
        on("BusinessCollege", r -> {
            if (!"PageInit".equals(r.action)) throw unknownAction(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : db.t("courses"))
                if (l(c.get("State")) == 1 && (!r.has("SortID") || s(c.get("Sort")).equals(r.s("SortID")))) rows.add(c);
            Collections.sort(rows, (a, b) -> Long.compare(l(a.get("OrderID")), l(b.get("OrderID"))));
            Map<String, Object> p = page(r, rows, c -> c, "List");
            List<Object> sorts = new ArrayList<>();
            for (Map<String, Object> s : db.t("schoolSorts")) sorts.add(pick(s, "ID,Name"));
            return map("List", p.get("List"), "SortList", sorts, "PageNo", p.get("PageNo"), "RecordCount", p.get("RecordCount"));
        });
    }

    // ---- message and ranking figures ----------------------------------------------------------

    private static String groupName(String k) {
        return "NewSend".equals(k) ? "新派订单" : "TodayFollow".equals(k) ? "今日跟进提醒" : "订单加投处理";
    }

    /** NewSend: leads still to handle; TodayFollow: next contact today; OrderAbandon: extra-budget requests. */
    private List<Map<String, Object>> groupOrders(long org, String k) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : db.where("orders", "CurrentOrgID", org)) {
            long st = l(o.get("State"));
            boolean in = "NewSend".equals(k) ? st == 0
                    : "TodayFollow".equals(k) ? day(o.get("NextContactTime")).equals(Store.today()) && st != 20 && st != 40
                    : st == 4;
            if (in) out.add(o);
        }
        return newest(out);
    }

    private Map<String, Object> currentPlan(long org) {
        List<Map<String, Object>> plans = newest(db.where("msgPlans", "OrgID", org));
        return plans.isEmpty() ? null : plans.get(0);
    }

    /** Leads sent to the shop by headquarters this month. */
    private long monthSent(long org) {
        String ym = Store.today().substring(0, 7);
        long n = 0;
        for (Map<String, Object> o : db.where("orders", "CurrentOrgID", org, "FromType", 10))
            if (s(o.get("CreateTime")).startsWith(ym)) n++;
        return n;
    }

    private long monthLeft(long org) {
        Map<String, Object> p = currentPlan(org);
        return Math.max(0, (p == null ? 0 : l(p.get("MonthPlanCount"))) - monthSent(org));
    }

    private String rankPath(Map<String, Object> node) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> n = node; n != null && !"0".equals(s(n.get("ParentID"))); n = db.get("rankTitles", n.get("ParentID")))
            names.add(0, s(n.get("Text")));
        return String.join("·", names);
    }

    /** Shops ranked for a title node: its metric (PreOrder/Contract), scope (All/City) and period (Month/Week). */
    private List<Object[]> ranking(String nodeId, Req r, long myOrg) {
        Set<String> types = new LinkedHashSet<>();
        for (Map<String, Object> n = db.get("rankTitles", nodeId); n != null; n = db.get("rankTitles", n.get("ParentID"))) types.add(s(n.get("Type")));
        Calendar c = Calendar.getInstance();
        if (r.rd != null && r.has("year")) c.set(Calendar.YEAR, (int) r.l("year"));
        if (r.rd != null && r.has("month")) c.set(Calendar.MONTH, (int) r.l("month") - 1);
        String begin, end;
        if (types.contains("Week")) {
            if (r.rd != null && r.has("week")) c.set(Calendar.WEEK_OF_MONTH, (int) r.l("week"));
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
            begin = Store.fmt(c.getTime(), "yyyy-MM-dd");
            c.add(Calendar.DAY_OF_MONTH, 6);
            end = Store.fmt(c.getTime(), "yyyy-MM-dd");
        } else {
            begin = Store.fmt(c.getTime(), "yyyy-MM") + "-01";
            end = Store.fmt(c.getTime(), "yyyy-MM") + "-31";
        }
        boolean contract = types.contains("Contract");
        Map<String, Object> mine = db.get("orgs", myOrg);
        List<Object[]> out = new ArrayList<>();
        for (Map<String, Object> org : db.t("orgs")) {
            if (types.contains("City") && (mine == null || !s(mine.get("CityName")).equals(s(org.get("CityName"))))) continue;
            long n = 0;
            for (Map<String, Object> o : db.t("orders")) {
                String t = day(o.get(contract ? "SignContractTime" : "CreateTime"));
                long owner = l(o.get(contract ? "CurrentOrgID" : "CreateOrgID"));
                if (owner == l(org.get("ID")) && !t.isEmpty() && t.compareTo(begin) >= 0 && t.compareTo(end) <= 0) n++;
            }
            if (n > 0) out.add(new Object[]{org, n});
        }
        Collections.sort(out, (a, b) -> a[1].equals(b[1]) ? Long.compare(l(((Map<?, ?>) a[0]).get("ID")), l(((Map<?, ?>) b[0]).get("ID")))
                : Long.compare((Long) b[1], (Long) a[1]));
        return out;
    }

    static final String[] BOSS_NODES = {"10", "20", "25", "30", "50", "Sign", "Valid", "Invalid"};

    private static String bossNodeName(String node) {
        switch (node) {
            case "Sign":
                return "签约订单";
            case "Valid":
                return "有效订单";
            case "Invalid":
                return "无效订单";
            default:
                return label(FROM_TYPE, node);
        }
    }

    /** The shop's orders of the month behind a dashboard figure. */
    private List<Map<String, Object>> bossOrders(long org, String ym, String node) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : db.where("orders", "CurrentOrgID", org)) {
            boolean in;
            if ("Sign".equals(node)) in = s(o.get("SignContractTime")).startsWith(ym);
            else if (!s(o.get("CreateTime")).startsWith(ym)) in = false;
            else if ("Valid".equals(node)) in = l(o.get("State")) == 10 || l(o.get("State")) == 30;
            else if ("Invalid".equals(node)) in = l(o.get("State")) == 20 || l(o.get("State")) == 40;
            else in = s(o.get("FromType")).equals(node);
            if (in) out.add(o);
        }
        return out;
    }
}
