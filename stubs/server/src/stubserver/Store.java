/*
 * Answers each request map: answer reads the service with spec into shape, operation and kind,
 * tries the hand-written cases in rule, and falls back to generic, which lists, counts, adds,
 * changes, gets, deletes or pays the records held per kind in the loaded data. reply then wraps a
 * record, or a page of the records found, in the ok envelope in the form that the shape names.
 * Logins map random tokens to user ids. A record with an ownerId is seen only by that user, and
 * one without an ownerId is seen by all. The methods that others call on records, codes and files
 * are synchronized, because all of them share these mutable maps.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend (see StubServer): the records and the answers.
 *
 * A service name is read as "prefix.kind...verb...": the last verb word gives the operation (list,
 * add, modify, delete, get, a state change, pay, count) and the words before it the kind of record;
 * the longest kind declared in data.json that starts those words is used. data.json "services" gives, per service, the shape of obj the app parses (s string, n number,
 * b boolean, x any, o object, L list, w:field object holding the list in field, d:field object
 * holding the record in field, t:field the list in the reply's own field, - none, ? not known: o,
 * or w:list for a list) and, where
 * the name does not say it, the operation and kind; after these, "*field" gives each record of the
 * answer also under that field, "+field:kind" adds to obj the record of that kind that the request
 * names (+field:kind:key: the record whose id the request's key gives), "<" answers newest first, "=field:value" answers only records with that value; f:field answers the list held in that field of the record, g:field>list the records in groups
 * of the same value of field (each holding them in list; G: in the reply's list), r the record's fields in the reply itself, v:field (l:field) the values of
 * that field of the records found as obj (as list). "millis" lists the kinds whose
 * times the app reads as milliseconds, "iso" those it reads as ISO 8601 dates; "counts" names, per kind, counts of the user's records with
 * the given field values that a count answers besides the count of all; "strict" the kinds of which a record asked
 * for that is not there is refused. "on" gives fields set by an operation per kind
 * (in a text, {id} stands for the record's id, {now} for the time in milliseconds, {time} for it as "yyyy-MM-dd HH:mm"),
 * "joins" the fields that name a record of another kind whose fields a new record copies.
 * Only accounts, captchas, bookings, uploads, payments, the drug cart and drug evaluations have code of their own.
 */
final class Store {
    private static final Set<String> ENVELOPE = new HashSet<>(Arrays.asList("service", "spid", "oper", "channel",
            "random", "token", "format", "version", "hosId", "source", "ts", "sign", "packageName", "isTokenNull"));
    private static final List<String> PAGE_NUM = Arrays.asList("pageNum", "page", "pageNo", "currentPage", "pageIndex");
    private static final List<String> PAGE_SIZE = Arrays.asList("pageSize", "size", "rows", "limit");
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("keyWord", "keyword", "qKey", "searchKey",
            "searchName", "key_word", "searchContent", "newsTitle"));
    private static final Set<String> NOT_TARGET = new HashSet<>(Arrays.asList("loginUserId", "userId", "hosId", "logisticsId",
            "deviceId", "openid", "spid"));
    private static final Map<String, String> VERBS = new HashMap<>();

    static {
        verbs("list", "list", "page", "query", "search");
        verbs("add", "add", "insert", "save", "submit", "apply", "issue", "create", "comment", "praise", "sign",
                "upload", "bind", "activebind", "grant", "reply");
        verbs("modify", "modify", "update", "edit", "select", "set");
        verbs("delete", "delete", "clear", "unbind", "remove");
        verbs("get", "detail", "info", "get", "show", "index", "current", "explain", "protocal", "tooltips",
                "instructions");
        verbs("cancel", "cancel", "regcancel");
        verbs("refund", "refund");
        verbs("complete", "complete", "receive");
        verbs("confirm", "confirm", "confirmcom");
        verbs("stop", "stop");
        verbs("pay", "pay", "payment", "ghpayment", "newpay", "settlement");
        verbs("count", "amount", "count", "stat", "integralnum");
    }

    private static void verbs(String op, String... words) {
        for (String w : words) VERBS.put(w, op);
    }

    private final Map<String, Object> services;
    private final Map<String, Object> kinds;
    private final Map<String, Object> on;
    private final Map<String, Object> joins;
    private final Set<Object> millis;
    private final Map<String, Object> counts;
    private final Set<Object> strict;
    private final Set<Object> iso;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, Object>> captchas = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> pictures = new LinkedHashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private long seq = 1000;
    /** The stand-in's own address (files it serves are named under it). */
    String base = "";

    Store(Object data) {
        Map<String, Object> d = map(data);
        services = map(d.get("services"));
        kinds = map(d.get("kinds"));
        on = map(d.get("on"));
        joins = map(d.get("joins"));
        counts = map(d.get("counts"));
        iso = new HashSet<>(d.get("iso") instanceof List ? (List<?>) d.get("iso") : List.of());
        strict = new HashSet<>(d.get("strict") instanceof List ? (List<?>) d.get("strict") : List.of());
        millis = new HashSet<>(d.get("millis") instanceof List ? (List<?>) d.get("millis") : List.of());
        for (Object v : kinds.values())
            if (v instanceof List) for (Object r : (List<?>) v) if (map(r).get("id") == null) map(r).put("id", nextId());
        // the consults of data.json (of other patients) and their messages carry their doctor as new ones do
        for (String k : List.of("consult", "consult.message")) for (Map<String, Object> r : list(k)) join(k, r, new LinkedHashMap<>());
        // a doctor's message carries the doctor only, a patient's the patient only: the chat names a message after
        // the doctor it carries, else after the patient
        for (Map<String, Object> m : list("consult.message")) m.remove("DOC".equals(m.get("replierType")) ? "userPat" : "userDocVo");
        // a doctor's schedule shows its first scheme as the one to book (the same record, so a booking shows in both)
        for (Map<String, Object> d2 : list("yygh.schedule"))
            for (Object g : (List<?>) d2.getOrDefault("deptSchemeList", List.of()))
                for (Object sc : (List<?>) map(g).getOrDefault("schemeList", List.of())) d2.putIfAbsent("bookScheme", sc);
    }

    /** A file the stand-in serves under files/: the PDF of an exam report, a case history or a prescription, an uploaded file, null if none. */
    synchronized byte[] file(String name) {
        for (Map<String, Object> r : list("examination.report.detail"))
            if (name.equals("report-" + r.get("examinationId") + ".pdf"))
                return Pdf.page("Examination report " + r.get("examinationId"), "Date: " + r.get("examinationDate"),
                        "Abnormal items: " + map(r.get("abnormalIndexs")).get("abnormalCount"));
        for (Map<String, Object> r : list("user.book.case.history"))
            if (name.equals("case-" + r.get("bookId") + ".pdf"))
                return Pdf.page("Case history " + r.get("bookId"), "Time: " + r.get("bookTime"));
        for (Map<String, Object> r : list("yygh.invoice"))
            if (name.equals("prescription-" + r.get("invID") + ".pdf"))
                return Pdf.pages(new String[]{"Prescription " + r.get("invNo"), "Date: " + r.get("invDate"), "Card: " + r.get("jzkh")},
                        new String[]{"Prescription " + r.get("invNo") + ", page 2", "Amount: " + r.get("totalAmount")});
        return uploads.get(name);
    }

    /** The records of a kind (for the other stand-ins that answer from this data). */
    synchronized List<Map<String, Object>> records(String kind) {
        return new ArrayList<>(list(kind));
    }

    /** The answer of the picture captcha drawn last and not yet checked, or null. */
    synchronized String pictureAnswer() {
        String answer = null;
        for (Map<String, Object> c : pictures.values()) answer = str(c.get("answer"));
        return answer;
    }

    /** The code last shown to this mobile (the SMS, or the answer of the picture asked for it), or null. */
    synchronized String captchaOf(String mobile) {
        return lastCode.get(mobile);
    }

    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> answer(Map<String, Object> req) {
        String service = str(req.get("service"));
        if (service == null) return fail(1, "缺少service");
        String[] spec = spec(service);
        String shape = spec[0], op = spec[1], kind = spec[2];
        String user = tokens.get(str(req.get("token")));
        for (int i = 3; i < spec.length; i++)
            if (spec[i].startsWith("=")) req.put(spec[i].substring(1, spec[i].indexOf(':')), spec[i].substring(spec[i].indexOf(':') + 1));
        if (kind.equals("user.doc"))
            // a doctor's counts: his followers (follow.docpat), consults and the patients who asked them
            for (Map<String, Object> doc : list("user.doc")) {
                int fans = 0, serves = 0;
                Set<Object> pats = new HashSet<>();
                for (Map<String, Object> f : list("follow.docpat")) if (str(doc.get("id")).equals(str(f.get("docId")))) fans++;
                for (Map<String, Object> c : list("consult"))
                    if (str(doc.get("id")).equals(str(c.get("docId")))) {
                        serves++;
                        pats.add(c.get("ownerId"));
                    }
                doc.put("fansNum", String.valueOf(fans));
                doc.put("serveNum", String.valueOf(serves));
                doc.put("patNum", String.valueOf(pats.size()));
                // and the family-doctor services he offers (contract.serve)
                int contracts = 0;
                for (Map<String, Object> s : list("contract.serve")) if (str(doc.get("id")).equals(str(s.get("docId")))) contracts++;
                doc.put("contractServeCount", contracts);
            }
        if (kind.equals("yygh.schedule"))
            // a doctor shows 预约 (4) while a scheme of his has numbers left, 已满 (2) when none has, 无 (0) without schemes
            for (Map<String, Object> doc : list("yygh.schedule")) {
                String state = "0";
                for (Object g : (List<?>) doc.getOrDefault("deptSchemeList", List.of()))
                    for (Object sc : (List<?>) map(g).getOrDefault("schemeList", List.of()))
                        if (!state.equals("4")) state = intOf(str(map(sc).get("numremain")), 0) > 0 ? "4" : "2";
                doc.put("schstate", state);
            }
        Map<String, Object> r = rule(service, op, kind, shape, req, user);
        if (r == null) r = generic(op, kind, shape, req, user);
        for (int i = 3; i < spec.length; i++) {
            if (spec[i].equals("<") && r.get("list") instanceof List) java.util.Collections.reverse((List<?>) r.get("list"));
            // a copy of each record answered holds the record again (the stored one stays as it is)
            if (spec[i].startsWith("*") && r.get("list") instanceof List)
                for (java.util.ListIterator<Object> it = ((List<Object>) r.get("list")).listIterator(); it.hasNext(); ) {
                    Map<String, Object> rec = new LinkedHashMap<>(map(it.next()));
                    rec.put(spec[i].substring(1), new LinkedHashMap<>(rec));
                    it.set(rec);
                }
            if (spec[i].startsWith("*") && r.get("obj") instanceof Map && r.get("list") == null) {
                Map<String, Object> rec = new LinkedHashMap<>(map(r.get("obj")));
                rec.put(spec[i].substring(1), new LinkedHashMap<>(rec));
                r.put("obj", rec);
            }
            if (spec[i].startsWith("+")) {
                String[] fk = spec[i].substring(1).split(":");
                Map<String, Object> into = r.get("obj") instanceof Map ? map(r.get("obj")) : r, found = null;
                for (Map<String, Object> o : list(fk[1]))
                    if (found == null && visible(o, user) && (fk.length > 2 ? str(o.get("id")).equals(str(req.get(fk[2]))) : matches(o, req)))
                        found = o;
                if (found != null) into.put(fk[0], found);
            }
        }
        if (kind.equals("drugs") && op.equals("get") && r.get("obj") instanceof Map) {
            // a drug shows the number of its evaluations (drugs.evaluation, everyone's) and the newest two
            Map<String, Object> o = new LinkedHashMap<>(map(r.get("obj")));
            List<Map<String, Object>> evaluations = new ArrayList<>();
            for (Map<String, Object> e : list("drugs.evaluation")) if (str(e.get("drugId")) != null && str(e.get("drugId")).equals(str(o.get("id")))) evaluations.add(0, e);
            Map<String, Object> evaluate = new LinkedHashMap<>();
            evaluate.put("evaluationTotal", String.valueOf(evaluations.size()));
            evaluate.put("evaluationList", new ArrayList<>(evaluations.subList(0, Math.min(2, evaluations.size()))));
            o.put("evaluate", evaluate);
            r.put("obj", o);
        }
        if (kind.equals("consult") && !op.equals("count")) {
            // a consult shows the praise (praiseRecord) of the user who asks only
            if (r.get("obj") instanceof Map) {
                Map<String, Object> o = new LinkedHashMap<>(map(r.get("obj")));
                o.put("praiseRecord", praised(o, user));
                r.put("obj", o);
            }
            if (r.get("list") instanceof List)
                ((List<Object>) r.get("list")).replaceAll(c -> {
                    Map<String, Object> o = new LinkedHashMap<>(map(c));
                    o.put("praiseRecord", praised(o, user));
                    return o;
                });
        }
        return r;
    }

    /**
     * A main order of a requirement list (demand.submit) as the v2 order screens read it: mainOrderInfo with
     * the address and the sums (fen), and orderDetailList, one entry per order it holds with its person.
     */
    private Map<String, Object> demandOrder(Map<String, Object> main) {
        List<Object> details = new ArrayList<>();
        Set<Object> users = new HashSet<>();
        int total = 0, consumeTotal = 0;
        String number = first(main, "orderNumber") != null ? first(main, "orderNumber") : "H" + main.get("id");
        for (Map<String, Object> od : list("home.order"))
            if (str(main.get("id")).equals(str(od.get("parentOrderId")))) {
                int price = intOf(str(od.get("price")), 0), consume = intOf(str(od.get("consumeFee")), 0);
                total += price + consume;
                consumeTotal += consume;
                users.add(od.get("homePatientId"));
                Map<String, Object> patient = byId(list("home.patient"), str(od.get("homePatientId")));
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("serviceId", od.get("serviceDetailId"));
                line.put("serviceName", od.get("serviceName"));
                line.put("payableFee", price + consume);
                line.put("actuallyFee", price + consume);
                line.put("consumeFee", consume);
                line.put("deductionFee", 0);
                line.put("sampleDeliveryFee", 0);
                line.put("description", od.get("diseaseDesc"));
                line.put("imageUrls", urls(od.get("imageUrls")));
                line.put("userInfo", patient);
                line.put("userInfoList", patient == null ? List.of() : List.of(patient));
                line.put("detailServiceList", List.of());
                line.put("optionConsumeList", List.of());
                line.put("selectedConsumeList", List.of());
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("orderId", od.get("id"));
                d.put("mainOrderId", main.get("id"));
                d.put("mainOrderNumber", number);
                d.put("orderNumber", "H" + od.get("id"));
                d.put("businessType", main.get("orderType"));
                d.put("classificationName", od.get("serviceName"));
                d.put("status", od.get("status"));
                d.put("statusDesc", od.get("statusText"));
                d.put("canRefundFlag", false);
                d.put("invalidSeconds", 900);
                d.put("summaryEntity", orderSum(1, 1, price + consume, consume));
                d.put("detailList", List.of(line));
                details.add(d);
            }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderId", main.get("id"));
        info.put("orderNumber", number);
        info.put("orderType", main.get("orderType"));
        info.put("businessType", main.get("orderType"));
        info.put("status", main.get("status"));
        info.put("statusDesc", main.get("statusText"));
        info.put("canRefundFlag", false);
        info.put("createTime", main.get("createTime"));
        info.put("invalidSeconds", 900);
        info.put("doorDateDesc", main.get("doorDateDesc"));
        info.put("addressInfo", byId(list("home.address"), str(main.get("addressId"))));
        info.put("summaryEntity", orderSum(users.size(), details.size(), total, consumeTotal));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("mainOrderInfo", info);
        o.put("orderDetailList", details);
        return o;
    }

    /** The sums of requirement-list orders in fen (no discount); total holds the consumables. */
    private static Map<String, Object> orderSum(int users, int services, int total, int consume) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("totalUser", users);
        s.put("totalService", services);
        s.put("totalOrder", services);
        s.put("payableAmount", total);
        s.put("actuallyAmount", total);
        s.put("deductionAmount", 0);
        s.put("totalServiceFee", total - consume);
        s.put("totalConsumeFee", consume);
        return s;
    }

    /** Photos sent as one comma-joined text, as the list the app reads. */
    private static Object urls(Object v) {
        return v instanceof List ? v : str(v) == null ? new ArrayList<>() : Arrays.asList(str(v).split(","));
    }

    /** The user's praise of a consult (of its praiseRecords), or null. */
    private static Object praised(Map<String, Object> consult, String user) {
        for (Object p : consult.get("praiseRecords") instanceof List ? (List<?>) consult.get("praiseRecords") : List.of())
            if (user != null && user.equals(map(p).get("userId"))) return p;
        return null;
    }

    /** shape, operation and kind of a service: from the table, else read from its name. */
    String[] spec(String service) {
        String[] given = str(services.get(service)) == null ? new String[0] : str(services.get(service)).split(" ");
        List<String> seg = new ArrayList<>();
        for (String s : service.substring(service.indexOf('.') + 1).split("\\."))
            if (!s.matches("(?i)v\\d+|new|\\d+")) seg.add(s);
        String op = "get", kind = String.join(".", seg);
        for (int i = seg.size() - 1; i > 0; i--) {
            String w = seg.get(i).toLowerCase();
            String v = w.endsWith("list") ? "list" : VERBS.get(w);
            if (v != null) {
                op = v;
                kind = String.join(".", seg.subList(0, i));
                break;
            }
        }
        if (given.length > 1 && !given[1].matches("[*+=<].*")) op = given[1];
        if (given.length > 2 && !given[2].matches("[*+=<].*")) return given;
        for (String k = kind; !k.isEmpty(); k = k.contains(".") ? k.substring(0, k.lastIndexOf('.')) : "")
            if (kinds.containsKey(k)) {
                kind = k;
                break;
            }
        List<String> out = new ArrayList<>(Arrays.asList(given.length > 0 ? given[0] : "o", op, kind));
        for (String g : given) if (g.matches("[*+=<].*")) out.add(g);
        return out.toArray(new String[0]);
    }

    // ---------------------------------------------------------------- rules

    @SuppressWarnings("unchecked")
    private Map<String, Object> rule(String service, String op, String kind, String shape, Map<String, Object> req, String user) {
        String mobile = first(req, "mobile", "patMobile", "phone");
        if (service.contains("captcha.pat.code.new.register")) {
            int a = 1 + random.nextInt(9), b = 1 + random.nextInt(9);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("businessId", nextId());
            c.put("answer", String.valueOf(a + b));
            pictures.put(str(c.get("businessId")), c);
            if (mobile != null) lastCode.put(mobile, str(c.get("answer")));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("businessId", c.get("businessId"));
            o.put("base64Url", Picture.png(a + "+" + b + "=?"));
            return ok(o);
        }
        if (service.endsWith("captcha.check")) {
            if (!captchaOk(req, null)) return fail(1, "验证码错误");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("cid", req.get("cid"));
            o.put("value", req.get("captcha"));
            return ok(o);
        }
        if (service.contains("user.auth.three.element")) {
            // the three items (name, ID card, phone) are taken as given; the code goes to mobileNo
            if (str(req.get("mobileNo")) == null) return fail(1, "请输入手机号");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("cid", "F" + nextId());
            c.put("mobile", req.get("mobileNo"));
            c.put("code", String.format("%04d", random.nextInt(10000)));
            captchas.put(str(c.get("cid")), c);
            lastCode.put(str(c.get("mobile")), str(c.get("code")));
            System.out.println("SMS to " + req.get("mobileNo") + ": " + c.get("code"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("expire", 60);
            o.put("flowId", c.get("cid"));
            o.put("medicineId", "M" + nextId());
            return ok(o);
        }
        if (service.contains("captcha.") && !service.endsWith("captcha.login")) {
            if (mobile == null) return fail(1, "请输入手机号");
            if ((service.contains("login") || service.contains("password")) && account(mobile) == null)
                return fail(12020117, "12020117");
            String businessId = str(req.get("businessId"));
            if (businessId != null) {
                Map<String, Object> g = pictures.remove(businessId);
                if (g == null || !str(g.get("answer")).equals(str(req.get("calculationResult"))))
                    return fail(1, "图形验证码错误");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("cid", "C" + nextId());
            c.put("mobile", mobile);
            c.put("code", String.format("%04d", random.nextInt(10000)));
            captchas.put(str(c.get("cid")), c);
            lastCode.put(str(c.get("mobile")), str(c.get("code")));
            System.out.println("SMS to " + mobile + ": " + c.get("code"));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("cid", c.get("cid"));
            return ok(o);
        }
        if (service.endsWith("user.pat.register")) {
            if (mobile == null) return fail(1, "请输入手机号");
            if (account(mobile) != null) return fail(1, "该手机号已注册");
            if (!captchaOk(req, mobile)) return fail(1, "验证码错误");
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("id", nextId());
            u.put("patName", req.get("patName"));
            u.put("patIdcard", req.get("patIdcard"));
            u.put("patMobile", mobile);
            u.put("patPassword", req.get("patPassword"));
            u.put("invitationCode", "I" + u.get("id"));
            u.put("invitedWith", req.get("invitationCode"));
            u.put("patStatus", "1");
            u.put("createTime", now());
            list("user.pat").add(u);
            Map<String, Object> self = new LinkedHashMap<>();
            self.put("id", nextId());
            self.put("patId", u.get("id"));
            self.put("commpatName", req.get("patName"));
            self.put("commpatIdcard", req.get("patIdcard"));
            self.put("commpatMobile", mobile);
            self.put("self", true);
            self.put("isDefault", "1");
            self.put("ownerId", u.get("id"));
            self.put("createTime", now());
            list("user.commpat").add(self);
            return loggedIn(u);
        }
        if (service.endsWith("user.pat.login") || service.endsWith("user.pat.captcha.login")) {
            Map<String, Object> u = account(mobile);
            if (u == null) return fail(12020117, "12020117");
            if (service.endsWith("captcha.login") ? !captchaOk(req, mobile)
                    : !String.valueOf(u.get("patPassword")).equals(str(req.get("patPassword"))))
                return fail(1, service.endsWith("captcha.login") ? "验证码错误" : "账号或密码错误");
            return loggedIn(u);
        }
        if (service.matches(".*(logout|outlogin|out\\.login).*")) {
            tokens.remove(str(req.get("token")));
            return ok(null);
        }
        if (service.contains("password") && !service.contains("captcha")) {
            // a reset by code alone finds the account by the number the code was sent to
            Map<String, Object> sent = captchas.get(str(req.get("cid")));
            String owner = mobile == null && sent != null ? str(sent.get("mobile")) : mobile;
            Map<String, Object> u = user != null ? byId(list("user.pat"), user) : account(owner);
            if (u == null) return fail(12020117, "12020117");
            if (req.get("cid") != null && !captchaOk(req, str(u.get("patMobile")))) return fail(1, "验证码错误");
            u.put("patPassword", first(req, "patPassword", "newPassword", "password"));
            // the answer is a new session token (the app keeps it and reads the user with it)
            String token = "T" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            tokens.put(token, str(u.get("id")));
            return ok(token);
        }
        if (kind.equals("user.pat")) {
            Map<String, Object> u = user == null ? null : byId(list("user.pat"), user);
            if (u == null) return fail(3, "您已登出系统");
            if (op.equals("modify")) {
                for (Map.Entry<String, Object> e : fields(req).entrySet())
                    if (!e.getKey().matches("id|patPassword|patMobile")) u.put(e.getKey(), e.getValue());
                String newMobile = str(req.get("patMobile"));
                if (newMobile != null && !newMobile.equals(u.get("patMobile"))) {
                    if (account(newMobile) != null) return fail(1, "该手机号已注册");
                    if (!captchaOk(req, str(u.get("patMobile")))
                            || (req.get("newCid") != null && !captchaOk(req.get("newCid"), req.get("newCaptcha"), newMobile)))
                        return fail(1, "验证码错误");
                    u.put("patMobile", newMobile);
                }
                // the user's own visit person carries the same name, ID card and phone
                Map<String, Object> self = map(dto(u).get("userCommonPatVo"));
                if (u.get("patName") != null) self.put("commpatName", u.get("patName"));
                if (u.get("patIdcard") != null) self.put("commpatIdcard", u.get("patIdcard"));
                self.put("commpatMobile", u.get("patMobile"));
            }
            if (op.equals("delete") || service.contains("account.cancel")) {
                list("user.pat").remove(u);
                tokens.values().removeIf(user::equals);
                return ok(null);
            }
            Map<String, Object> r = ok(dto(u));
            r.put("token", req.get("token"));
            return r;
        }
        if (service.matches(".*consult\\..*\\.issue")) {
            // the kind of consult as the app names it, from the service that issues it
            String type = service.replaceAll(".*consult\\.(.*)\\.issue", "$1");
            req.putIfAbsent("consultType", Map.of("one2one.pic", "ONE2ONEPIC", "platform.pic", "PLATFORMPIC", "one2one.phone", "TELEPHONE",
                    "video", "VIDEO", "telemedicine", "TELEMEDICINE").getOrDefault(type, type.toUpperCase(Locale.ROOT)));
            req.putIfAbsent("consultDocType", "DOC");
            // the patient's age from his ID number when the form gives none
            Map<String, Object> person = new LinkedHashMap<>();
            sexAge(person, str(req.get("consulterIdcard")));
            if (str(req.get("consulterAge")) == null && person.get("age") != null) req.put("consulterAge", person.get("age"));
            Map<String, Object> doc = byId(list("user.doc"), str(req.get("docId")));
            req.putIfAbsent("patReplyRemainNumber", doc != null && doc.get("consultCanReplyNumber") != null ? doc.get("consultCanReplyNumber") : 10);
        }
        if (service.matches(".*consult\\..*pic\\.reply") && str(req.get("consultId")) != null) {
            // each reply of the patient uses one of the replies left, and is the consult's last reply
            Map<String, Object> c = byId(list("consult"), str(req.get("consultId")));
            if (c != null && visible(c, user)) {
                int left = intOf(str(c.get("patReplyRemainNumber")), 0);
                if (left == 0) return fail(1, "您的回复条数已用完");
                if (left > 0) c.put("patReplyRemainNumber", left - 1);
                c.put("lastReplyTime", now());
            }
        }
        if (service.matches(".*consult\\..*\\.issue") && req.get("payFee") == null) {
            // a consult with a doctor costs the doctor's price of that kind of consult (PIC, PHONE, VIDEO ...)
            String code = service.replaceAll(".*\\.(\\w+)\\.issue", "$1").toUpperCase(Locale.ROOT);
            for (Object sv : (List<?>) map(byId(list("user.doc"), str(req.get("docId")))).getOrDefault("userDocServes", List.of()))
                if (code.equals(map(sv).get("serveCode"))) req.put("payFee", map(sv).get("servePrice"));
        }
        if (service.endsWith("grant.user.query")) {
            // another user found by his phone, with the devices he has bound (none granted yet)
            Map<String, Object> o = new LinkedHashMap<>();
            Map<String, Object> u = account(str(req.get("mobile")));
            o.put("empty", u == null);
            if (u != null) {
                o.put("userInfo", map(dto(u).get("pat")));
                Map<String, Object> types0 = new LinkedHashMap<>();
                for (Map<String, Object> dv : list("device.device"))
                    if (u.get("id").equals(dv.get("ownerId")))
                        for (Map<String, Object> t : list("device.specification"))
                            if (find(List.of(t), str(dv.get("deviceId"))) != null && !types0.containsKey(str(t.get("id")))) {
                                Map<String, Object> e = new LinkedHashMap<>();
                                e.put("id", t.get("id"));
                                e.put("typeKey", t.get("typeKey"));
                                e.put("typeName", t.get("typeName"));
                                boolean using = false;
                                for (Map<String, Object> g : list("device.data.grant"))
                                    using |= "1".equals(str(g.get("status"))) && str(t.get("id")).equals(str(g.get("deviceTypeId")))
                                            && (u.get("id").equals(g.get("applyUserId")) || u.get("id").equals(g.get("grantUserId")))
                                            && (user != null && (user.equals(g.get("applyUserId")) || user.equals(g.get("grantUserId"))));
                                e.put("grantFlag", using ? "1" : "0");
                                types0.put(str(t.get("id")), e);
                            }
                List<Object> types = new ArrayList<>(types0.values());
                o.put("deviceTypes", types);
            }
            return ok(o);
        }
        if (service.endsWith("ApiPatientService.findHzxxList") || service.endsWith("ApiPatientService.register")) return hisCard(service, req, user);
        if (service.endsWith("ApiQueueService.queryList") || service.endsWith("ApiQueueService.sendRemind")) return queue(service, req, user);
        if (service.contains("yygh.medical.electronic.")) return ecode(service, req, user);
        if (kind.equals("user.commpat") && op.equals("modify") && "1".equals(str(req.get("isDefault")))) {
            // one default visit person per user
            Map<String, Object> chosen = byId(list("user.commpat"), first(req, "commpatId", "id"));
            if (chosen != null && visible(chosen, user))
                for (Map<String, Object> c : list("user.commpat")) if (c != chosen && user.equals(c.get("ownerId"))) c.put("isDefault", "0");
        }
        if (kind.equals("user.commpat") && op.equals("add") && (req.get("cid") == null || captchaOk(req, null))) {
            // the person's phone is the one the code was sent to; a new default person takes the old one's place
            Map<String, Object> sent = captchas.get(str(req.get("cid")));
            if (sent != null) req.putIfAbsent("commpatMobile", sent.get("mobile"));
            if ("1".equals(str(req.get("isDefault"))) && user != null)
                for (Map<String, Object> c : list("user.commpat")) if (user.equals(c.get("ownerId"))) c.put("isDefault", "0");
        }
        if (service.endsWith("ApiPatientService.selectHosPatvisitId")) {
            // each hospital with the number of the visit person's cards bound there
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> h : list("yygh.hospital")) {
                Map<String, Object> x = new LinkedHashMap<>(h);
                int n = 0;
                for (Map<String, Object> c : list("yygh.card"))
                    if (user != null && user.equals(c.get("ownerId")) && str(c.get("patvisitId")).equals(str(req.get("patvisitId")))
                            && str(h.get("yyid")).equals(str(c.get("yyid")))) n++;
                x.put("count", n);
                found.add(x);
            }
            return reply(shape, "list", null, found, req);
        }
        // hosId names here the organisation asked for (elsewhere the app's own hospital)
        if (service.endsWith("system.hos.info") && req.get("bookHosId") == null) req.put("id", req.get("hosId"));
        if (service.endsWith("user.doc.all.list")) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> d : list("user.doc")) if (str(d.get("hosId")).equals(str(req.get("hosId"))) && matches(d, req)) found.add(d);
            return reply(shape, "list", null, found, req);
        }
        if (service.endsWith("coupon.pay.page")) {
            // the user's unused coupons that fit the kind of order (bizTypes) and whose threshold the fee reaches
            // (a consult's own fee when none is sent), and his points
            Map<String, Object> consult = byId(list("consult"), str(req.get("bizId")));
            int fee = intOf(str(req.get("fee")), 0) == 0 && consult != null ? intOf(str(consult.get("payFee")), 0) : intOf(str(req.get("fee")), 0);
            List<Map<String, Object>> fit = new ArrayList<>();
            for (Map<String, Object> c : list("coupon.mycoupon"))
                if (visible(c, user) && "0".equals(str(c.get("couponStatus"))) && ((List<?>) c.getOrDefault("bizTypes", List.of())).contains(str(req.get("bizType")))
                        && fee >= intOf(str(c.get("fullMoney")), 0)) fit.add(c);
            int points = 0;
            for (Map<String, Object> p : list("integral.pat")) if (user != null && user.equals(p.get("ownerId"))) points += intOf(str(p.get("changeScore")), 0);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("couponList", fit);
            o.put("patCouponCount", String.valueOf(fit.size()));
            o.put("integralNum", points);
            o.put("maxUseIntegralNum", String.valueOf(points));
            return ok(o);
        }
        if (service.endsWith("home.reward.order.doc.nurse.save") && str(req.get("money")) != null) {
            // the tip is typed in yuan and kept (and paid) in fen
            req.put("money", String.valueOf(Math.round(Double.parseDouble(str(req.get("money"))) * 100)));
            req.put("changeMoney", String.format(Locale.ROOT, "%.2f", Double.parseDouble(str(req.get("money"))) / 100));
        }
        if (service.matches(".*(sign\\.user\\.auth\\.substitute\\.medicine(\\.new)?|substitute\\.medicine\\.not\\.auth\\.save|real\\.name\\.user\\.auth\\.common\\.pat)")) {
            // a proxy drug-taker is kept for the user; a real-name check marks the visit person; the photo
            // path needs the photo, the code the one texted to mobileNo
            if (user == null) return fail(3, "您已登出系统");
            if (service.contains("sign.user.auth") && str(req.get("base64FaceUrl")) == null) return fail(1, "请上传本人照片");
            if (str(req.get("flowId")) != null && str(req.get("authcode")) != null
                    && !captchaOk(req.get("flowId"), req.get("authcode"), str(req.get("mobileNo"))))
                return fail(1, "验证码错误");
            if (service.endsWith(".new") || service.endsWith("not.auth.save")) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", nextId());
                p.put("name", req.get("name"));
                p.put("mobile", req.get("mobileNo"));
                p.put("certification", req.get("idNo"));
                p.put("userCommonPatId", req.get("userCommonPatId"));
                p.put("ownerId", user);
                list("user.substitute.medicine").add(p);
            } else {
                Map<String, Object> pat = byId(list("user.commpat"), str(req.get("userCommonPatId")));
                if (pat == null || !visible(pat, user)) return fail(1, "就诊人不存在");
                pat.put("realNameAuthStatus", "0");
            }
            return ok(null);
        }
        if (service.endsWith("user.invitationcode.stat")) {
            // the users who registered with the user's own invitation code, newest first
            Map<String, Object> me = user == null ? null : byId(list("user.pat"), user);
            if (me == null) return fail(3, "您已登出系统");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> u : list("user.pat"))
                if (str(me.get("invitationCode")).equals(str(u.get("invitedWith")))) {
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("userId", u.get("id"));
                    x.put("patName", u.get("patName"));
                    x.put("mobile", u.get("patMobile"));
                    x.put("invitationCode", u.get("invitedWith"));
                    x.put("invitationTime", u.get("createTime"));
                    found.add(0, x);
                }
            Map<String, Object> r = reply("w:userList", "list", null, found, req);
            Map<String, Object> o = map(r.get("obj"));
            o.put("invitationCode", me.get("invitationCode"));
            o.put("userId", user);
            o.put("totalNumber", found.size());
            o.put("pageNumber", o.get("pageNum"));
            return r;
        }
        if (service.endsWith("online.shipping.insert") && str(req.get("shippingStatus")) != null)
            // the bill sent by courier shows the delivery's state
            for (Map<String, Object> b : list("yygh.invoice"))
                if (str(b.get("invNo")).equals(str(req.get("invoiceNo")))) b.put("status", req.get("shippingStatus"));
        if (service.endsWith("examination.report.order.save")) {
            // an interpretation costs what its report recommends for that kind (orderType = operationType)
            Map<String, Object> report = null;
            for (Map<String, Object> x : list("examination.report.detail"))
                if (str(x.get("examinationId")).equals(str(req.get("reportId")))) report = x;
            if (report == null) return fail(1, "报告不存在");
            for (Object rc : map(report.get("recommend")).values())
                if (str(map(rc).get("operationType")).equals(str(req.get("orderType")))) req.put("changeReportPrice", map(rc).get("strReportPrice"));
            if (str(req.get("changeReportPrice")) == null) return fail(1, "请选择解读类型");
            req.put("changeCreateTime", now());
            req.put("payUntil", String.valueOf(System.currentTimeMillis() + 900000));
            String start = dateText(str(req.get("appointmentStart")));
            if (start != null) req.put("changeServiceTime", start.substring(0, Math.min(16, start.length())));
            return generic("add", kind, shape, req, user);
        }
        if (kind.equals("examination.report.order") || kind.equals("carer.order") || kind.equals("yygh.order"))
            // an unpaid order counts down its seconds to pay (a registration's in remainTime, its state in ddzt)
            for (Map<String, Object> o : list(kind))
                if (o.get("payUntil") != null && "0".equals(first(o, "status", "ddzt")))
                    o.put(kind.equals("yygh.order") ? "remainTime" : "remainingSeconds", Math.max(0, (Long.parseLong(str(o.get("payUntil"))) - System.currentTimeMillis()) / 1000));
        if (service.endsWith("device.data.bracelet.list")) {
            // the last day of the user's bound bracelet (device.device of a BRACELET model): its track, the
            // latest place and readings (hoursAgo gives their time); hasExtra when there is none
            Set<Object> bracelets = new HashSet<>();
            for (Map<String, Object> t : list("device.specification"))
                if ("BRACELET".equals(t.get("typeKey")))
                    for (Map<String, Object> dv : list("device.device"))
                        if (user != null && user.equals(dv.get("ownerId")) && find(List.of(t), str(dv.get("deviceId"))) != null) bracelets.add(dv.get("imei"));
            List<Map<String, Object>> track = new ArrayList<>();
            for (Map<String, Object> b : list("device.data.bracelet"))
                if (bracelets.contains(b.get("imei")) && intOf(str(b.get("hoursAgo")), 0) <= 24) track.add(b);
            track.sort((a, b) -> intOf(str(b.get("hoursAgo")), 0) - intOf(str(a.get("hoursAgo")), 0));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hasExtra", track.isEmpty());
            List<Object> places = new ArrayList<>();
            for (Map<String, Object> b : track) {
                Map<String, Object> at = new LinkedHashMap<>();
                for (String k : new String[]{"id", "imei", "lat", "lon", "address", "city"}) at.put(k, b.get(k));
                at.put("sorted", places.size() + 1);
                at.put("userId", user);
                at.put("timeBegin", String.valueOf(System.currentTimeMillis() - intOf(str(b.get("hoursAgo")), 0) * 3600000L));
                places.add(at);
            }
            if (!track.isEmpty()) {
                Map<String, Object> last = track.get(track.size() - 1), at = map(places.get(places.size() - 1));
                Map<String, Object> me = byId(list("user.pat"), user);
                Map<String, Object> contact = new LinkedHashMap<>();
                contact.put("name", me.get("patName"));
                contact.put("phone", me.get("patMobile"));
                Map<String, Object> pressure = new LinkedHashMap<>();
                pressure.put("time", at.get("timeBegin"));
                pressure.put("high", last.get("high"));
                pressure.put("highLimit", 140);
                pressure.put("low", last.get("low"));
                pressure.put("lowLimit", 90);
                int max = 0, min = Integer.MAX_VALUE;
                String sleep = null;
                for (Map<String, Object> b : track) {
                    max = Math.max(max, intOf(str(b.get("heartRate")), 0));
                    min = Math.min(min, intOf(str(b.get("heartRate")), 0));
                    if (b.get("sleep") != null) sleep = str(b.get("sleep"));
                }
                Map<String, Object> heart = new LinkedHashMap<>();
                heart.put("time", at.get("timeBegin"));
                heart.put("max", max);
                heart.put("min", min);
                heart.put("rate", last.get("heartRate"));
                data.put("location", at);
                data.put("locations", places);
                data.put("contact", contact);
                data.put("hasPressure", true);
                data.put("pressure", pressure);
                data.put("hasHeart", true);
                data.put("heart", heart);
                data.put("hasSteps", true);
                data.put("steps", Map.of("steps", last.get("steps")));
                data.put("hasSleep", sleep != null);
                if (sleep != null) data.put("sleep", Map.of("description", sleep));
            }
            Map<String, Object> r = ok(null);
            r.put("success", true);
            r.put("data", data);
            return r;
        }
        if (service.endsWith("ApiInvoiceService.newPay")) {
            // the pay order handed to the pay channel (top-level keyword); the bill stays unpaid
            Map<String, Object> r = generic("pay", kind, shape, req, user);
            Map<String, Object> bill = map(r.get("obj"));
            // the bill's amount is in fen
            if (bill.get("payId") != null)
                r.put("keyword", payOrder(bill.get("payId"), bill.get("id"), intOf(str(bill.get("amount")), 0) / 100.0, req).get("pay_str"));
            return r;
        }
        if (service.endsWith("prepaidRecharge")) {
            // a deposit is kept unpaid and answered with the pay order of the amount asked (yuan) as keyword
            Map<String, Object> r = generic("add", kind, shape, req, user);
            Object id = map(r.get("obj")).get("id");
            r.put("keyword", payOrder(id, id, Double.parseDouble(str(req.get("payamount"))), req).get("pay_str"));
            return r;
        }
        if (service.endsWith("home.order.page.list")) {
            // the main orders of requirement lists, newest first, in groups of their day, each with its orders
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            List<Map<String, Object>> all = list("home.order");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> m = all.get(i);
                if (!visible(m, user) || !"1".equals(m.get("isParentOrder")) || m.get("orderType") == null
                        || (str(req.get("status")) != null && !str(req.get("status")).equals(str(m.get("status"))))) continue;
                Map<String, Object> info = map(demandOrder(m).get("mainOrderInfo"));
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"orderId", "orderType", "orderNumber", "status", "statusDesc", "createTime"}) row.put(k, info.get(k));
                row.put("invalidSeconds", "900");
                row.put("ORGANIZATION".equals(m.get("orderType")) ? "organizationOrderDetail" : "demandOrderDetail", demandOrder(m));
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(str(m.get("createTime")))));
                Map<String, Object> g = days.computeIfAbsent(day, k -> new LinkedHashMap<>());
                g.put("sTime", day);
                ((List<Object>) g.computeIfAbsent("list", k -> new ArrayList<>())).add(row);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("pageNum", 1);
            o.put("lastPage", true);
            o.put("amount", days.size());
            o.put("orderList", new ArrayList<>(days.values()));
            return ok(o);
        }
        if (service.matches(".*home\\.(demand|organization)\\.order\\.(main|detail)")) {
            // a main order of a requirement list as the order screens read it, or one of its orders
            Map<String, Object> m = byId(list("home.order"), first(req, "demandOrderId", "organizationOrderId", "orderId"));
            if (m == null || !visible(m, user)) return fail(1, "订单不存在");
            Map<String, Object> whole = demandOrder(m);
            if (service.endsWith("main")) return ok(whole);
            for (Object d : (List<?>) whole.get("orderDetailList"))
                if (str(map(d).get("orderId")).equals(first(req, "demandOrderDetailId", "organizationOrderDetailId", "orderDetailId"))) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("orderDetail", d);
                    o.put("mainOrderInfo", whole.get("mainOrderInfo"));
                    return ok(o);
                }
            return fail(1, "订单不存在");
        }
        if (service.endsWith("home.order.next.delete")) {
            // deleting a main order removes it and the orders it holds
            Map<String, Object> m = byId(list("home.order"), first(req, "orderId", "mainOrderId"));
            if (m == null || !visible(m, user)) return fail(1, "订单不存在");
            list("home.order").removeIf(o -> o == m || str(m.get("id")).equals(str(o.get("parentOrderId"))));
            return ok(null);
        }
        if (service.endsWith("consult.praise")) {
            // a user praises a consult once: its count goes up and it keeps his praise
            Map<String, Object> c = byId(list("consult"), str(req.get("consultId")));
            if (c == null || !visible(c, user)) return fail(1, "记录不存在");
            List<Object> praises = (List<Object>) c.computeIfAbsent("praiseRecords", k -> new ArrayList<>());
            if (praised(c, user) == null) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("consultId", c.get("id"));
                p.put("userId", user);
                praises.add(p);
                c.put("praiseCount", String.valueOf(intOf(str(c.get("praiseCount")), 0) + 1));
            }
            return reply(shape, "modify", c, null, null);
        }
        if (service.endsWith("examination.report.pdf.data")) {
            // the report's PDF, served by the stand-in itself (see file)
            String name = "report-" + req.get("examinationId") + ".pdf";
            if (file(name) == null) return fail(1, "报告不存在");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("pdfUrl", base + "files/" + name);
            return ok(o);
        }
        if (service.endsWith("selectHealthExaminationRecordList") && first(req, "bdate", "edate") != null) {
            // only the exam reports archived within the range asked (bdate to edate, yyyyMMdd; a bound not sent is open)
            String from = str(req.get("bdate")), to = str(req.get("edate"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : list(kind)) {
                String day = String.valueOf(r.get("archivedate")).replace("-", "");
                if (visible(r, user) && matches(r, req) && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) found.add(r);
            }
            return reply(shape, "list", null, found, req);
        }
        if (service.endsWith("book.case.history.list.common.pat")) {
            // the case histories of the visit person's ID card, each with its signed PDF
            Map<String, Object> pat = byId(list("user.commpat"), str(req.get("commonPatId")));
            if (pat == null || !visible(pat, user)) return fail(1, "就诊人不存在");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : list("user.book.case.history"))
                if (str(c.get("idcard")).equals(str(pat.get("commpatIdcard")))) {
                    Map<String, Object> x = new LinkedHashMap<>(c);
                    x.put("commonPatId", pat.get("id"));
                    x.put("commonPatName", pat.get("commpatName"));
                    x.put("commonPatIdcard", pat.get("commpatIdcard"));
                    x.put("docSignPdfBefore", base + "files/case-" + c.get("bookId") + ".pdf");
                    found.add(x);
                }
            return reply(shape, "list", null, found, req);
        }
        if (service.endsWith("electronic.invoice.issue"))
            // the invoice is named by its number (visitNumber names the card it belongs to)
            for (Map<String, Object> i : list("user.electronic.invoice"))
                if (str(i.get("invoiceNumber")).equals(str(req.get("invoicenumber")))) req.put("id", i.get("id"));
        if (service.endsWith("home.availableServiceTime.list3")) {
            // each time offered as the app keeps it: the milliseconds of its day at its time
            Map<String, Object> o = map(Json.parse(Json.write(kinds.get("home.availableServiceTime"))));
            for (Object d : (List<?>) o.getOrDefault("dateList", List.of()))
                for (Object t : (List<?>) map(d).getOrDefault("timeList", List.of()))
                    map(t).put("actDate", millisOf(map(t).get("actDate") + " " + map(t).get("showTime")));
            return ok(o);
        }
        if (kind.equals("home.patient") && (op.equals("add") || op.equals("modify"))) sexAge(req, str(req.get("idNumber")));
        // the tip amounts offered whatever the request's money (always 0.0)
        if (service.endsWith("home.reward.doc.nurse.money.get")) req.remove("money");
        // my consults are the user's own (the selected consults of others are seen by all)
        if (service.endsWith("consult.my.list.page") || service.endsWith("consult.nohandle.count")) req.put("ownerId", user);
        // userType "person" names the list of all the user's persons, not a field of them
        if (service.endsWith("home.patient.poststation.list") && "person".equals(str(req.get("userType")))) req.remove("userType");
        // a message list's isChoice tells whether the chat polls, not a field of the messages
        if (service.endsWith("consult.message.list.page")) req.remove("isChoice");
        if (service.endsWith("home.nurse.push.list")) {
            // notices: all ("0"), read ("1") or unread ("2"), with the counts of both
            Map<String, Object> q = new LinkedHashMap<>(req);
            String type = str(q.remove("msgType"));
            if ("1".equals(type) || "2".equals(type)) q.put("readFlag", "1".equals(type));
            Map<String, Object> r = generic("list", "home.nurse.push", shape, q, user);
            int read = 0, unread = 0;
            for (Map<String, Object> n : list("home.nurse.push"))
                if (visible(n, user)) { if (Boolean.TRUE.equals(n.get("readFlag"))) read++; else unread++; }
            map(r.get("obj")).put("readNumber", read);
            map(r.get("obj")).put("unreadNumber", unread);
            return r;
        }
        if (service.endsWith("follow.message.last")) {
            // each follow-up of the user with its doctor and its latest message
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> fd : list("follow.docpat")) {
                if (!visible(fd, user)) continue;
                Map<String, Object> last = null;
                int unread = 0;
                for (Map<String, Object> m : list("follow.message"))
                    if (str(fd.get("id")).equals(str(m.get("followId")))) {
                        last = m;
                        if ("DOC".equals(m.get("msgSenderType"))) unread++;
                    }
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("userDoc", byId(list("user.doc"), str(fd.get("docId"))));
                vo.put("followDocpat", fd);
                vo.put("followMessage", last);
                vo.put("unReadCount", unread);
                if (last != null) found.add(vo);
            }
            return reply("o", "list", null, found, req);
        }
        if (service.endsWith("follow.message.list.page")) {
            // the messages of one follow-up, with the follow-up, its doctor and the user
            Map<String, Object> r = generic("list", "follow.message", "o", req, user);
            Map<String, Object> o = new LinkedHashMap<>();
            Map<String, Object> fd = byId(list("follow.docpat"), str(req.get("followId")));
            o.put("followDocpat", fd);
            o.put("userDocVO", fd == null ? null : byId(list("user.doc"), str(fd.get("docId"))));
            Map<String, Object> u = user == null ? null : byId(list("user.pat"), user);
            o.put("userPat", u == null ? null : dto(u).get("pat"));
            r.put("obj", o);
            return r;
        }
        if (service.endsWith("device.bind.detail")) {
            // the user's bound devices, grouped by type and brand as the device catalogue is
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> t : list("device.specification")) {
                List<Object> brands = new ArrayList<>();
                for (Object b : (List<?>) t.getOrDefault("detailList", List.of())) {
                    List<Object> mine = new ArrayList<>();
                    for (Object dv : (List<?>) map(b).getOrDefault("list", List.of()))
                        for (Map<String, Object> bd : list("device.device"))
                            if (user != null && user.equals(bd.get("ownerId")) && str(map(dv).get("id")).equals(str(bd.get("deviceId")))) {
                                Map<String, Object> m = new LinkedHashMap<>(map(dv));
                                m.put("imei", bd.get("imei"));
                                m.put("bindFlag", true);
                                mine.add(m);
                            }
                    if (!mine.isEmpty()) {
                        Map<String, Object> brand = new LinkedHashMap<>(map(b));
                        brand.put("list", mine);
                        brands.add(brand);
                    }
                }
                if (!brands.isEmpty()) {
                    Map<String, Object> type = new LinkedHashMap<>(t);
                    type.put("detailList", brands);
                    types.add(type);
                }
            }
            return reply("o", "list", null, types, req);
        }
        if (service.endsWith("home.order.save")) {
            // the order costs what the form adds up: the time's fee and, per service, the package, the basic
            // consumables, the optional ones chosen and the transport when asked for; it waits to be paid
            Map<String, Object> r = generic("add", "home.order", shape, req, user);
            Map<String, Object> o = map(r.get("obj"));
            double price = Double.parseDouble(first(o, "servicePrice", "packagePrice") == null ? "0" : first(o, "servicePrice", "packagePrice"));
            double each = price + consumables(str(o.get("detailId")), (List<?>) o.getOrDefault("canChooseConsumablesIdList", List.of())), fee = 0;
            for (Map<String, Object> c : list("home.consumables"))
                if (str(c.get("classificationDetailId")).equals(str(o.get("detailId")))) {
                    Map<String, Object> transport = map(c.get("homeClassificationTransportVo"));
                    if ("1".equals(str(o.get("isTransportService"))) && "1".equals(str(transport.get("isShowTransport"))))
                        each += Double.parseDouble(str(transport.get("servicePrice")));
                }
            for (Object d : (List<?>) map(kinds.get("home.availableServiceTime")).getOrDefault("dateList", List.of()))
                for (Object t : (List<?>) map(d).getOrDefault("timeList", List.of()))
                    if (millisOf(map(t).get("actDate") + " " + map(t).get("showTime")).equals(str(o.get("doorDate")))) fee = Double.parseDouble(str(map(t).get("fee")));
            String pay = String.format(Locale.ROOT, "%.2f", fee + each * intOf(str(o.get("amount")), 1));
            o.put("packagePrice", price);
            o.put("actualPayable", pay);
            o.put("actualPayableChange", pay);
            o.put("orderNumber", "H" + o.get("id"));
            o.put("createTimeStr", now().substring(0, 10));
            o.put("doorDateStr", dateText(str(o.get("doorDate"))));
            o.put("packagePriceChange", String.format(Locale.ROOT, "%.2f", price));
            sexAge(o, str(o.get("idNumber")));
            return r;
        }
        if (service.endsWith("device.data.grant.list")) {
            // the user's health-data grants: asked (applys) or in force (usings), of others' data he asked
            // for (others) and of his own data others asked for (owners), per other user
            Map<String, Object> o = new LinkedHashMap<>();
            for (String state : new String[]{"applys", "usings"}) {
                Map<String, Object> sides = new LinkedHashMap<>();
                for (String side : new String[]{"others", "owners"}) {
                    Map<String, Map<String, Object>> per = new LinkedHashMap<>();
                    for (Map<String, Object> g : list("device.data.grant")) {
                        String other = side.equals("others") ? str(g.get("grantUserId")) : str(g.get("applyUserId"));
                        String me = side.equals("others") ? str(g.get("applyUserId")) : str(g.get("grantUserId"));
                        if (user == null || !user.equals(me) || "1".equals(str(g.get("status"))) != state.equals("usings")) continue;
                        Map<String, Object> e = per.computeIfAbsent(other, k -> new LinkedHashMap<>());
                        Map<String, Object> u = byId(list("user.pat"), other);
                        e.put("userInfo", u == null ? null : dto(u).get("pat"));
                        e.put("userType", "PAT");
                        ((List<Object>) e.computeIfAbsent("list", k -> new ArrayList<>())).add(g);
                    }
                    sides.put(side, new ArrayList<>(per.values()));
                }
                o.put(state, sides);
            }
            return ok(o);
        }
        if (service.contains("carer.classification.detail.price") || service.contains("carer.classification.detail.money")
                || service.endsWith("carer.order.save.v1")) {
            // a carer service costs its price (for its own number of days) per day times the days asked for
            Map<String, Object> detail = find(list("carer.classification"), str(req.get("detailId")));
            if (detail == null) return fail(1, "服务不存在");
            int base = Math.max(1, intOf(str(detail.get("serviceDay")), 1));
            double money = Math.round(Double.parseDouble(str(detail.get("servicePrice"))) / base
                    * Math.max(1, intOf(first(req, "serviceDay", "month", "days", "serviceTime"), base)) * 100) / 100.0;
            String text = String.format(Locale.ROOT, "%.2f", money);
            if (!service.endsWith("save.v1")) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("money", money);
                o.put("changeMoney", text);
                return ok(o);
            }
            req.put("payUntil", String.valueOf(System.currentTimeMillis() + 900000));
            Map<String, Object> r = generic("add", "carer.order", shape, req, user);
            map(r.get("obj")).put("amountPayable", String.valueOf(Math.round(money * 100)));
            map(r.get("obj")).put("changeCreateTime", now().substring(0, 16));
            map(r.get("obj")).put("actualPayable", String.valueOf(Math.round(money * 100)));
            map(r.get("obj")).put("strActualPayable", text); // in yuan, as its pay order (carer.order.pay) takes it
            map(r.get("obj")).put("serviceMonth", String.valueOf(Math.max(1, intOf(first(req, "serviceDay", "month", "days"), base))));
            // the service days as the order detail reads them: milliseconds of the first and the last day
            String day = str(map(r.get("obj")).get("serviceTime"));
            if (day != null && day.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                java.time.LocalDate start = java.time.LocalDate.parse(day.substring(0, 10));
                int days = Math.max(1, intOf(first(req, "serviceDay", "month", "days"), base));
                map(r.get("obj")).put("serviceTime", String.valueOf(start.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
                map(r.get("obj")).put("serviceEndTime", String.valueOf(start.plusDays(days - 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
            }
            return r;
        }
        if (service.endsWith("vaccine.classification.detail.info")) {
            // a vaccine out of stock ("1": subscribe) shows as subscribed ("2") to a user who awaits it already
            Map<String, Object> r = generic("get", "vaccine.classification", shape, req, user);
            for (Map<String, Object> s : list("vaccine.subscription"))
                if (r.get("obj") instanceof Map && "1".equals(str(map(r.get("obj")).get("isClickSubscription"))) && user != null
                        && user.equals(s.get("ownerId")) && "0".equals(str(s.get("status"))) && str(map(r.get("obj")).get("id")).equals(str(s.get("detailId")))) {
                    r.put("obj", new LinkedHashMap<>(map(r.get("obj"))));
                    map(r.get("obj")).put("isClickSubscription", "2");
                }
            return r;
        }
        if (service.endsWith("vaccine.appointment.time.list")) {
            // the days of a month: bookable after today on the institution's working days (Monday to Friday)
            java.time.YearMonth ym = str(req.get("month")) == null ? java.time.YearMonth.now() : java.time.YearMonth.parse(str(req.get("month")));
            String[] names = {"日", "一", "二", "三", "四", "五", "六"};
            List<Object> days = new ArrayList<>();
            for (int day = 1; day <= ym.lengthOfMonth(); day++) {
                java.time.LocalDate date = ym.atDay(day);
                int week = date.getDayOfWeek().getValue() % 7;
                boolean open = date.isAfter(java.time.LocalDate.now()) && week >= 1 && week <= 5;
                Map<String, Object> dd = new LinkedHashMap<>();
                dd.put("day", date.toString());
                dd.put("date", date.toString());
                dd.put("weekName", "周" + names[week]);
                dd.put("weekValue", week);
                dd.put("isAppointmentFull", "0");
                dd.put("isCloudAppointment", open ? "1" : "0");
                dd.put("tips", open ? "可预约" : "不可预约");
                days.add(dd);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("monthTitle", ym.getYear() + "年" + ym.getMonthValue() + "月");
            o.put("month", ym.toString());
            o.put("weekTitleList", Arrays.asList(names));
            o.put("appointmentTimeDayList", days);
            return ok(o);
        }
        if (service.matches(".*home\\.(demand|organization)\\.(add|service\\.edit|base\\.edit|delete|service\\.stat|show|discount\\.info|submit)")
                || service.endsWith("datail.informedconsent.info"))
            return demand(service, req, user);
        if (service.endsWith("integral.pat.add")) {
            // points by the kind of deed (data.json integral.rule); a walk counts from the least steps on
            if (user == null) return fail(3, "您已登出系统");
            String type = str(req.get("integralType"));
            if ("WALK".equals(type) && intOf(str(req.get("walkNum")), 0) < intOf(str(map(kinds.get("integral.walk.mininum")).get("walkNum")), 0))
                return fail(1, "步数未达到最低要求");
            int points = intOf(str(map(kinds.get("integral.rule")).get(type)), 0);
            Map<String, Object> rec = new LinkedHashMap<>(fields(req));
            rec.put("id", nextId());
            rec.put("ownerId", user);
            rec.put("patId", user);
            rec.put("changeScore", points);
            rec.put("createTime", now("integral.pat"));
            list("integral.pat").add(rec);
            return ok(String.valueOf(points));
        }
        if (service.endsWith("user.pat.integralnum") || service.endsWith("integral.healthcare.detail")) {
            // the user's points in all, of this year and of today (health points: those for walking)
            int all = 0, year = 0, health = 0, today = 0;
            java.time.LocalDate now = java.time.LocalDate.now();
            long fromYear = now.withDayOfYear(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            long fromToday = now.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            for (Map<String, Object> r : list("integral.pat"))
                if (user != null && user.equals(r.get("ownerId"))) {
                    int n = intOf(str(r.get("changeScore")), 0);
                    boolean walk = "WALK".equals(r.get("integralType"));
                    all += n;
                    if (Long.parseLong(str(r.get("createTime"))) >= fromYear) year += n;
                    if (walk) health += n;
                    if (walk && Long.parseLong(str(r.get("createTime"))) >= fromToday) today += n;
                }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("useIntegral", String.valueOf(all));
            o.put("nowYearIntegral", String.valueOf(year));
            o.put("totalIntegral", String.valueOf(all));
            o.put("totalHeathcareIntegral", String.valueOf(health));
            o.put("todayHeathcareIntegral", String.valueOf(today));
            // and the latest readings of his devices
            List<?> bps = (List<?>) map(readings("bloodpressure", new LinkedHashMap<>(), user).get("obj")).get("allDatasA");
            if (!bps.isEmpty()) {
                o.put("systolicPressure", str(map(bps.get(0)).get("sbp")));
                o.put("diastolicPressure", str(map(bps.get(0)).get("dbp")));
                o.put("heartRate", str(map(bps.get(0)).get("pul")));
            }
            for (Object g : (List<?>) map(readings("glucose", new LinkedHashMap<>(), user).get("obj")).get("glucoseGroupList"))
                for (Object x : (List<?>) map(g).get("datas"))
                    if (o.get("glucose") == null) o.put("glucose", str(map(x).get("formatGlucose")));
            return ok(o);
        }
        if (service.endsWith("device.data.bloodpressure.list") || service.endsWith("device.data.glucose.list2")) return readings(service, req, user);
        if (service.endsWith("tencent.imo.generate.user.sig")) {
            if (user == null) return fail(3, "您已登出系统");
            Map<String, Object> o = new LinkedHashMap<>();
            // Tencent Cloud IM accepts only a UserSig signed with the app's secret key, so its
            // service would refuse this one, which is only a hash of the user and userType.
            o.put("userSig", "SIG-" + Long.toHexString((user + ":" + req.get("userType")).hashCode() & 0xffffffffL) + "-" + user);
            return ok(o);
        }
        if (service.endsWith("ApiPatientService.selectHosAndHosPatid")) {
            // the cards of a visit person at a hospital, as the hospital-account list reads them
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : list("yygh.card"))
                if (user != null && user.equals(c.get("ownerId")) && str(c.get("patvisitId")).equals(str(req.get("patvisitId")))
                        && (str(req.get("hosId")) == null || str(req.get("hosId")).equals(str(c.get("yyid"))))) {
                    Map<String, Object> x = new LinkedHashMap<>(c);
                    x.put("hosPatid", c.get("kh"));
                    found.add(x);
                }
            return reply("o", "list", null, found, req);
        }
        if (service.endsWith("user.hoscard.delete")) {
            // unbinding a card takes it from the user's cards and from the visit person's records
            Map<String, Object> card = null;
            for (Map<String, Object> c : list("yygh.card"))
                if (user != null && user.equals(c.get("ownerId")) && str(c.get("kh")).equals(str(req.get("medcardno")))
                        && (str(req.get("hosId")) == null || str(req.get("hosId")).equals(str(c.get("yyid"))))) card = c;
            if (card == null) return fail(1, "就诊卡不存在");
            list("yygh.card").remove(card);
            Map<String, Object> pat = byId(list("user.commpat"), str(card.get("patvisitId")));
            if (pat != null && pat.get("userCommonPatRecords") instanceof List) {
                String kh = str(card.get("kh"));
                ((List<?>) pat.get("userCommonPatRecords")).removeIf(x -> str(map(x).get("compatRecord")).equals(kh));
                pat.put("hosCount", ((List<?>) pat.get("userCommonPatRecords")).size());
            }
            return ok(null);
        }
        if (service.endsWith("ApiPatientService.findPatientPatidList") || service.endsWith("ApiPatientService.findPatidList")) {
            // the user's bound cards at a hospital: by the account (hzid) or by visit persons (patvisitIds)
            List<Map<String, Object>> found = new ArrayList<>();
            List<?> pv = req.get("patvisitIds") instanceof List ? (List<?>) req.get("patvisitIds") : null;
            for (Map<String, Object> c : list("yygh.card"))
                if (user != null && user.equals(c.get("ownerId")) && (str(req.get("hosId")) == null || str(req.get("hosId")).equals(str(c.get("yyid"))))
                        && (pv != null ? pv.contains(str(c.get("patvisitId"))) : str(req.get("patid")) == null || str(req.get("patid")).equals(str(c.get("hzid"))))) {
                    Map<String, Object> x = new LinkedHashMap<>(c);
                    x.put("bind", "1");
                    found.add(x);
                }
            return reply("o", "list", null, found, req);
        }
        if (service.endsWith("health.member.questionnaire.answer.save") || service.endsWith("home.acd.questioinaire.save")) {
            // every question that must be answered has an answer, or the answers are refused
            boolean acd = service.contains("acd");
            Set<String> answered = new HashSet<>();
            for (Object a : req.get("answerList") instanceof List ? (List<?>) req.get("answerList") : List.of())
                if (str(map(a).get("answer")) != null) answered.add(str(map(a).get(acd ? "qid" : "questionId")));
            List<Map<String, Object>> questions = new ArrayList<>();
            if (acd) for (Object q : (List<?>) map(kinds.get("home.acd.questioinaire")).getOrDefault("questions", List.of())) questions.add(map(q));
            else for (Object m : (List<?>) map(kinds.get("health.member.questionnaire")).getOrDefault("healthQuestionMoudleVoList", List.of()))
                for (Object q : (List<?>) map(m).getOrDefault("healthQuestionVosList", List.of())) if ("1".equals(map(q).get("isMust"))) questions.add(map(q));
            for (Map<String, Object> q : questions)
                if (!answered.contains(str(q.get(acd ? "questionId" : "id"))))
                    return fail(1, acd ? "请答完问卷" : "请回答：" + q.get("questionName"));
        }
        if (service.endsWith("contract.doc.apply")) {
            // a family-doctor contract waits to be signed; each chosen service becomes a serve-flow of it
            if (user == null) return fail(3, "您已登出系统");
            Map<String, Object> doc = byId(list("user.doc"), str(req.get("docId")));
            if (doc == null) return fail(1, "医生不存在");
            Map<String, Object> c = new LinkedHashMap<>(fields(req));
            c.put("id", nextId());
            c.put("ownerId", user);
            c.put("status", "WAITCONTRACT");
            for (String k : new String[]{"docName", "docAvatar", "hosId", "hosName"}) c.put(k, doc.get(k));
            c.put("patId", user);
            c.put("patName", byId(list("user.pat"), user).get("patName"));
            c.put("patMobile", byId(list("user.pat"), user).get("patMobile"));
            c.put("createTime", now());
            c.put("startDate", java.time.LocalDate.now().toString());
            c.put("endDate", java.time.LocalDate.now().plusYears(1).toString());
            List<Object> flows = new ArrayList<>();
            int price = 0;
            for (Object sid : req.get("serveIdList") instanceof List ? (List<?>) req.get("serveIdList") : List.of()) {
                Map<String, Object> sv = byId(list("contract.serve"), str(sid));
                if (sv == null) continue;
                Map<String, Object> f = new LinkedHashMap<>(sv);
                f.put("id", nextId());
                f.put("serveId", sv.get("id"));
                f.put("contractId", c.get("id"));
                f.put("docName", doc.get("docName"));
                f.put("hosName", doc.get("hosName"));
                f.put("serveRemainderNumber", sv.get("serveNumber"));
                f.put("serveTotalNumber", sv.get("serveNumber"));
                f.put("serveUseNumber", 0);
                f.put("serveWay", "DOOR");
                f.put("contractStatus", c.get("status"));
                f.put("serveStartTime", c.get("startDate"));
                f.put("serveEndTime", c.get("endDate"));
                f.put("ownerId", user);
                list("contract.serve.flow").add(f);
                flows.add(f);
                price += intOf(str(sv.get("servePrice")), 0);
            }
            c.putIfAbsent("contractPrice", price);
            // nothing to pay: the contract is signed at once
            if (price == 0) {
                c.put("status", "CONTRACT");
                for (Object f : flows) map(f).put("contractStatus", "CONTRACT");
            }
            c.put("serveList", flows);
            list("contract.doc").add(c);
            return ok(c);
        }
        if (service.endsWith("contract.pay") || service.endsWith("recipe.order.pay.v1")) {
            // the pay order of the contract's price, or of a prescription order's drugs (totalPrice) and the courier its
            // delivery chose (logisticsPrice), in fen, for the channel asked, as obj; the order stays unpaid
            boolean recipe = service.endsWith("recipe.order.pay.v1");
            Map<String, Object> c = target(list(recipe ? "recipe.order" : "contract.doc"), req, user);
            if (c == null) return fail(1, "订单不存在");
            int fen = recipe ? intOf(str(c.get("totalPrice")), 0) + intOf(str(c.get("logisticsPrice")), 0) : intOf(str(c.get("contractPrice")), 0);
            return ok(payOrder(c.get("id"), c.get("id"), fen / 100.0, req).get("pay_str"));
        }
        if (service.endsWith("device.device.unbind")) {
            // deviceId here names the device model (not the phone, as at login)
            boolean gone = list("device.device").removeIf(r -> user != null && user.equals(r.get("ownerId"))
                    && str(r.get("deviceId")).equals(str(req.get("deviceId"))) && (str(req.get("imei")) == null || str(req.get("imei")).equals(str(r.get("imei")))));
            return gone ? ok(null) : fail(1, "记录不存在");
        }
        if (service.endsWith("drugs.order.contribution.fee.v2")) {
            // the freight of the drug bought now, or of the selected cart lines: the highest of their hospitals' fees
            List<Map<String, Object>> drugs = new ArrayList<>();
            if (str(req.get("drugId")) != null) drugs.add(byId(list("drugs"), str(req.get("drugId"))));
            else for (Map<String, Object> r : list("drugs.shoppingcart"))
                if (visible(r, user) && Boolean.TRUE.equals(r.get("selected"))) drugs.add(byId(list("drugs"), str(r.get("drugId"))));
            double fee = 0;
            for (Map<String, Object> dr : drugs)
                if (dr != null && !Boolean.TRUE.equals(map(dr.get("freightDetail")).get("free")))
                    fee = Math.max(fee, Double.parseDouble(str(map(dr.get("freightDetail")).get("fee"))));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("expressFee", String.format(Locale.ROOT, "%.2f", fee));
            o.put("free", fee == 0);
            return ok(o);
        }
        if (service.endsWith("drugs.evaluation.save")) {
            // each drug of the user's order is evaluated by him (drugsEvaluationList: medicinalId, star, content, enclosureList)
            Map<String, Object> order = null;
            for (Map<String, Object> o : list("drug.order"))
                if (visible(o, user) && String.valueOf(o.get("orderNumber")).equals(str(req.get("orderNumber")))) order = o;
            if (order == null) return fail(1, "订单不存在");
            for (Object row : req.get("drugsEvaluationList") instanceof List ? (List<?>) req.get("drugsEvaluationList") : List.of()) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("drugId", map(row).get("medicinalId"));
                for (String k : new String[]{"star", "content", "enclosureList"}) e.put(k, map(row).get(k));
                e.put("orderNumber", order.get("orderNumber"));
                generic("add", kind, shape, e, user);
            }
            return ok(null);
        }
        if (kind.equals("drugs.evaluation") && op.equals("list")) {
            // a drug's evaluations (drugId), everyone's, newest first, of the tag asked (status: all, good 4-5 stars, medium 3,
            // bad 1-2, image with pictures), a page of them; stat names the tags with their numbers, empty that the drug has none
            Map<String, List<Map<String, Object>>> tags = new LinkedHashMap<>();
            for (String t : new String[]{"all", "good", "medium", "bad", "image"}) tags.put(t, new ArrayList<>());
            for (Map<String, Object> e : list(kind))
                if (str(e.get("drugId")) != null && str(e.get("drugId")).equals(str(req.get("drugId")))) {
                    double star = Double.parseDouble(str(e.get("star")));
                    tags.get("all").add(0, e);
                    tags.get(star >= 4 ? "good" : star >= 3 ? "medium" : "bad").add(0, e);
                    if (e.get("enclosureList") instanceof List && !((List<?>) e.get("enclosureList")).isEmpty()) tags.get("image").add(0, e);
                }
            String asked = tags.containsKey(str(req.get("status"))) ? str(req.get("status")) : "all";
            Map<String, Object> r = reply(shape, "list", null, tags.get(asked), req);
            List<Object> stat = new ArrayList<>();
            String[] tips = {"全部", "好评", "中评", "差评", "有图"};
            int i = 0;
            for (Map.Entry<String, List<Map<String, Object>>> t : tags.entrySet()) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("name", t.getKey());
                tag.put("num", t.getValue().size());
                tag.put("toolTip", tips[i++] + "(" + t.getValue().size() + ")");
                tag.put("select", t.getKey().equals(asked));
                stat.add(tag);
            }
            map(r.get("obj")).put("stat", stat);
            map(r.get("obj")).put("empty", tags.get("all").isEmpty());
            return r;
        }
        if (service.endsWith("drug.order.pay")) {
            Map<String, Object> o = null;
            for (Map<String, Object> r : list("drug.order"))
                if (visible(r, user) && str(r.get("orderNumber")).equals(str(req.get("orderNumber")))) o = r;
            if (o == null) return fail(1, "订单不存在");
            Map<String, Object> p = payOrder(o.get("orderNumber"), o.get("id"), Double.parseDouble(str(map(o.get("orderSummary")).get("strTotalPayable"))), req);
            p.put("pay_provider", req.get("payProvider"));
            p.put("invalidSeconds", o.get("invalidSeconds"));
            return ok(p);
        }
        if (service.endsWith("consult.pay") || service.matches(".*system\\.logistics(\\.zreo)?\\.pay")) {
            // the pay order of the consult's fee (payFee) or the delivery's (logisticsPrice), in fen, for the channel
            // asked (tradeChannel), as obj; it stays unpaid
            boolean consult = service.endsWith("consult.pay");
            Map<String, Object> o = byId(list(consult ? "consult" : "online.shipping"), str(req.get(consult ? "consultId" : "shippingId")));
            if (o == null || !visible(o, user)) return fail(1, "订单不存在");
            return ok(payOrder(o.get("id"), o.get("id"), intOf(str(o.get(consult ? "payFee" : "logisticsPrice")), 0) / 100.0, req).get("pay_str"));
        }
        if (service.matches(".*consult\\..*\\.issue") && intOf(str(req.get("payFee")), 0) == 0) {
            // nothing to pay: the doctor takes the consult at once and greets the patient (a department's, with no
            // doctor, has no one to greet)
            req.putIfAbsent("consultStatus", "3");
            req.putIfAbsent("statusList", "3");
            req.putIfAbsent("payStatus", "1");
            // a consult with a video has it the next day at 10:00
            if (service.matches(".*\\.(video|telemedicine)\\.issue"))
                req.putIfAbsent("consultTime", java.time.LocalDate.now().plusDays(1) + " 10:00:00");
            Map<String, Object> r = generic("add", "consult", shape, req, user);
            Map<String, Object> c = map(map(r.get("obj")).get("consultInfo"));
            if (str(c.get("docId")) == null) return r;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", nextId());
            m.put("consultId", c.get("id"));
            m.put("replierType", "DOC");
            m.put("replierId", c.get("docId"));
            m.put("replyContentType", "TEXT");
            m.put("replyContent", "您好，我已收到您的咨询，请详细描述一下症状。");
            m.put("msgLevel", "USER");
            m.put("isRead", "0");
            m.put("userDocVo", c.get("userDocVo"));
            m.put("createTime", now());
            m.put("replyTime", m.get("createTime"));
            c.put("lastReplyTime", now());
            m.put("ownerId", user);
            list("consult.message").add(m);
            return r;
        }
        if (service.endsWith("system.comment.add") && str(req.get("moudleId")) != null) {
            // a comment on a consult closes it as evaluated
            Map<String, Object> c = byId(list("consult"), str(req.get("moudleId")));
            if (c != null && visible(c, user)) {
                c.put("consultStatus", "6");
                c.put("statusList", "4");
            }
        }
        if (service.endsWith("ApiHosPayService.clinicPayPreSettlement")) {
            // the sum of the unpaid clinic items chosen (identificationNumbers), to be paid as one order
            Object ids = req.get("identificationNumbers");
            List<String> chosen = new ArrayList<>();
            if (ids instanceof List) for (Object x : (List<?>) ids) chosen.add(str(x));
            else if (str(ids) != null) chosen.addAll(Arrays.asList(str(ids).split(",")));
            double amount = 0;
            for (Map<String, Object> b : list("yygh.unpay"))
                for (Object it : (List<?>) b.getOrDefault("list", List.of()))
                    if (chosen.contains(str(map(it).get("identificationnumber")))) amount += Double.parseDouble(str(map(it).get("totalcost")));
            if (amount == 0) return fail(1, "请选择缴费项目");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("amount", String.format(Locale.ROOT, "%.2f", amount));
            o.put("ddid", "P" + nextId());
            // kept as the order that ApiHosPayService.pay (ddid) answers, unpaid
            Map<String, Object> order = new LinkedHashMap<>(o);
            order.put("id", o.get("ddid"));
            order.put("identificationNumbers", chosen);
            order.put("ownerId", user);
            order.put("createTime", now());
            list("yygh.clinic.pay").add(order);
            return ok(o);
        }
        if (service.endsWith("online.outpatient.detail") || service.endsWith("online.outpatient.supplement")) {
            // the patient's supplement to an online registration (its ddid), "" until he writes one
            Map<String, Object> order = null, sup = null;
            for (Map<String, Object> o : list("yygh.order")) if (visible(o, user) && str(req.get("id")) != null && str(req.get("id")).equals(str(o.get("ddid")))) order = o;
            for (Map<String, Object> o : list("online.outpatient")) if (visible(o, user) && str(o.get("id")).equals(str(req.get("id")))) sup = o;
            if (order == null && sup == null) return fail(1, "记录不存在");
            if (sup == null) {
                sup = new LinkedHashMap<>();
                sup.put("id", req.get("id"));
                for (String k : new String[]{"presentingComplaint", "pastHistory", "familyHistory", "allergyHistory", "diseaseDescription"}) sup.put(k, "");
                sup.put("attaList", new ArrayList<>());
                sup.put("ownerId", user);
                list("online.outpatient").add(sup);
            }
            if (service.endsWith("supplement"))
                for (Map.Entry<String, Object> e : fields(req).entrySet()) if (!e.getKey().equals("attaList")) sup.put(e.getKey(), e.getValue());
            return ok(sup);
        }
        if (op.equals("book")) return book(kind, req, user);
        if (kind.equals("drugs.shoppingcart") && !op.equals("count")) return cart(op, req, user);
        if (service.endsWith("drugs.order.cartsubmit") || service.endsWith("drugs.order.buyNowSubmit")) {
            // the order holds the selected cart lines (or the one drug bought now), grouped and summed as the cart is
            List<Map<String, Object>> kept = new ArrayList<>();
            if (service.endsWith("buyNowSubmit")) {
                // the cart's own selection is left as it is
                for (Map<String, Object> r : list("drugs.shoppingcart"))
                    if (visible(r, user) && Boolean.TRUE.equals(r.get("selected"))) {
                        kept.add(r);
                        r.put("selected", false);
                    }
                if (byId(list("drugs"), str(req.get("drugId"))) == null) return fail(1, "药品不存在");
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("id", nextId());
                l.put("drugId", req.get("drugId"));
                l.put("amout", String.valueOf(intOf(str(req.get("amount")), 1)));
                l.put("selected", true);
                l.put("ownerId", user);
                list("drugs.shoppingcart").add(l);
            }
            Map<String, Object> sel = map(cart("get", new LinkedHashMap<>(), user).get("obj"));
            if (Boolean.TRUE.equals(sel.get("empty"))) return fail(1, "请选择结算药品");
            list("drugs.shoppingcart").removeIf(r -> visible(r, user) && Boolean.TRUE.equals(r.get("selected")));
            for (Map<String, Object> r : kept) r.put("selected", true);
            Map<String, Object> f = new LinkedHashMap<>(req);
            f.put("orderGroup", sel.get("shoppingCartInfos"));
            f.put("orderSummary", sel.get("cartSummary"));
            f.put("title", map(map(((List<?>) sel.get("shoppingCartInfos")).get(0)).get("sysHos")).get("hosName"));
            Map<String, Object> invoice = new LinkedHashMap<>();
            for (String k : new String[]{"invoiceRise", "invoiceType", "invoiceStatus", "email", "companyName", "identificationNumber", "invoiceContent", "riseContent"})
                invoice.put(k, "1".equals(str(req.get("isInvoice"))) && req.get(k) != null ? req.get(k) : "");
            f.put("drugsInvoice", invoice);
            return generic("add", "drug.order", shape, f, user);
        }
        if (service.endsWith("system.file.upload")) {
            Map<String, Object> f = new LinkedHashMap<>(fields(req));
            f.put("id", nextId());
            uploads.put(str(f.get("id")), (byte[]) f.remove("fileBytes"));
            f.put("attaFileName", req.get("fileName"));
            f.put("attaFileUrl", base + "files/" + f.get("id"));
            f.put("url", f.get("attaFileUrl"));
            f.put("ownerId", user);
            list(kind).add(f);
            return ok(f);
        }
        return null;
    }

    /** "yyyy-MM-dd HH:mm[:ss]" as milliseconds (a string of digits), in the server's zone. */
    private static String millisOf(String text) {
        return String.valueOf(java.time.LocalDateTime.parse(text.substring(0, 16).replace(' ', 'T'))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** A time given in milliseconds as "yyyy-MM-dd HH:mm" (any other text as it is). */
    private static String dateText(String time) {
        return time == null || !time.matches("\\d{10,}") ? time : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
    }

    /** The sex ("1" man, "2" woman: the 17th digit odd or even) and age that an 18-digit ID number gives. */
    private static void sexAge(Map<String, Object> o, String idn) {
        if (idn == null || !idn.matches("\\d{17}[\\dXx]")) return;
        o.put("sex", (idn.charAt(16) - '0') % 2 == 1 ? "1" : "2");
        o.put("age", String.valueOf(java.time.Period.between(java.time.LocalDate.parse(idn.substring(6, 10) + "-" + idn.substring(10, 12) + "-" + idn.substring(12, 14)), java.time.LocalDate.now()).getYears()));
    }

    private Map<String, Object> loggedIn(Map<String, Object> u) {
        String token = "T" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, str(u.get("id")));
        u.put("loginTime", now());
        Map<String, Object> r = ok(dto(u));
        r.put("token", token);
        return r;
    }

    /** UserPatDTO: pat (without the password), patPrivate, the own visit person, the home config. */
    private Map<String, Object> dto(Map<String, Object> u) {
        Map<String, Object> pat = new LinkedHashMap<>(u);
        pat.remove("patPassword");
        Map<String, Object> priv = new LinkedHashMap<>();
        priv.put("patIdcard", u.get("patIdcard"));
        priv.put("patMobile", u.get("patMobile"));
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("pat", pat);
        dto.put("patPrivate", priv);
        for (Map<String, Object> c : list("user.commpat"))
            if (u.get("id").equals(c.get("ownerId")) && Boolean.TRUE.equals(c.get("self"))) dto.put("userCommonPatVo", c);
        dto.put("config", kinds.get("user.pat.config"));
        return dto;
    }

    private boolean captchaOk(Map<String, Object> req, String mobile) {
        return captchaOk(req.get("cid"), req.get("captcha"), mobile);
    }

    private boolean captchaOk(Object cid, Object code, String mobile) {
        Map<String, Object> c = captchas.get(str(cid));
        return c != null && str(c.get("code")).equals(str(code)) && (mobile == null || mobile.equals(c.get("mobile")));
    }

    private Map<String, Object> account(String mobile) {
        for (Map<String, Object> u : list("user.pat")) if (mobile != null && mobile.equals(u.get("patMobile"))) return u;
        return null;
    }

    /**
     * A booking takes the number (numid) off its schedule: the number is marked taken and the
     * schedule's numremain goes down by one; the order starts unpaid, its remainTime seconds to pay running from
     * then. A cancel gives both back. A hospital books only on a card: a booking without its card number
     * (jzkh) is refused.
     */
    private Map<String, Object> book(String kind, Map<String, Object> req, String user) {
        if (str(req.get("jzkh")) == null) return fail(1, "请先绑定就诊卡");
        Map<String, Object> num = null;
        for (Map<String, Object> n : list("yygh.number")) if (n.get("numid").equals(req.get("numid"))) num = n;
        Map<String, Object> scheme = scheme(num != null ? str(num.get("schid")) : str(req.get("schid")));
        if (num == null && req.get("numid") == null && scheme != null) {
            // a booking on the scheme itself (the online clinic sends no number): the next number of it
            num = new LinkedHashMap<>();
            num.put("numid", "N" + nextId());
            num.put("schid", scheme.get("schid"));
            num.put("numdate", str(scheme.get("schdate")).replace("-", ""));
            num.put("numtime", scheme.get("time"));
            num.put("numno", String.valueOf(intOf(str(scheme.get("numcount")), 0) - intOf(str(scheme.get("numremain")), 0) + 1));
            num.put("numstate", "1");
            if (intOf(str(scheme.get("numremain")), 0) > 0) list("yygh.number").add(num);
        }
        if (num == null || !"1".equals(str(num.get("numstate"))) || scheme == null
                || Integer.parseInt(str(scheme.get("numremain"))) <= 0)
            return fail(1, "该时段的号源已满");
        num.put("numstate", "0");
        scheme.put("numremain", String.valueOf(Integer.parseInt(str(scheme.get("numremain"))) - 1));
        if ("0".equals(scheme.get("numremain"))) scheme.put("schstate", "3");
        Map<String, Object> order = new LinkedHashMap<>(scheme);
        order.putAll(num);
        order.putAll(fields(req));
        Map<String, Object> pat = byId(list("user.commpat"), first(req, "patvisitid", "patid"));
        if (pat == null) pat = byId(list("user.commpat"), str(req.get("patid")));
        if (pat != null) {
            order.putIfAbsent("patname", pat.get("commpatName"));
            order.putIfAbsent("idcard", pat.get("commpatIdcard"));
            order.putIfAbsent("zjhm", pat.get("commpatIdcard"));
            order.putIfAbsent("mobileno", pat.get("commpatMobile"));
        }
        // the names the order lists read: doctor, department, fee, day, period, number, hospital
        order.put("ysxm", scheme.get("docname"));
        order.put("ksmc", scheme.get("deptname"));
        order.put("ghf", scheme.get("regfee"));
        String day = str(scheme.get("schdate"));
        order.put("hyrq", day != null && day.length() == 8 ? day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) : day);
        order.put("sjd", "1".equals(str(scheme.get("ampm"))) ? "上午" : "2".equals(str(scheme.get("ampm"))) ? "下午" : "全天");
        order.put("time", order.get("sjd"));
        order.put("yyxh", num.get("numno"));
        order.put("yyid", scheme.get("orgid"));
        for (Map<String, Object> h : list("yygh.hospital")) if (str(h.get("yyid")).equals(str(scheme.get("orgid")))) order.put("yymc", h.get("yymc"));
        order.put("ddzt", "0");
        String id = nextId();
        order.put("id", id);
        order.put("ddid", id);
        order.put("orderid", id);
        order.put("bookNo", Long.parseLong(str(num.get("numno"))));
        order.put("qhmm", String.format("%06d", random.nextInt(1000000)));
        order.put("ownerId", user);
        order.put("createTime", now(kind));
        put(order, map(map(on.get(kind)).get("add")));
        order.put("payUntil", String.valueOf(System.currentTimeMillis() + intOf(str(order.get("remainTime")), 0) * 1000L));
        list(kind).add(order);
        return ok(order);
    }

    /** What a package's consumables add to it (yuan): the basic ones when shown and the optional ones chosen. */
    private double consumables(String detailId, List<?> chosen) {
        double sum = 0;
        for (Map<String, Object> c : list("home.consumables"))
            if (str(c.get("classificationDetailId")).equals(detailId)) {
                Map<String, Object> basic = map(c.get("availableConsumablesVo"));
                if ("1".equals(str(basic.get("isShow")))) sum += Double.parseDouble(str(basic.get("totalMoney")));
                for (Object t : (List<?>) map(c.get("canChooseConsumablesVo")).getOrDefault("canChooseHomeConsumablesList", List.of()))
                    if (chosen.contains(map(t).get("id"))) sum += Double.parseDouble(str(map(t).get("price")));
            }
        return sum;
    }

    /**
     * The nursing requirement list (需求单) of a user: one open list per user holding entries (a package
     * for a patient); submitting it makes a main home order with one order per entry and empties it.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> demand(String service, Map<String, Object> req, String user) {
        if (user == null) return fail(3, "您已登出系统");
        String kind = service.contains("home.organization") ? "home.organization" : "home.demand";
        Map<String, Object> d = null;
        for (Map<String, Object> r : list(kind)) if (user.equals(r.get("ownerId"))) d = r;
        if (d == null) {
            d = new LinkedHashMap<>();
            d.put("id", nextId());
            d.put("ownerId", user);
            d.put("entries", new ArrayList<>());
            list(kind).add(d);
        }
        List<Map<String, Object>> entries = (List<Map<String, Object>>) d.get("entries");
        for (String k : new String[]{"addressId", "doorDate"}) if (str(req.get(k)) != null) d.put(k, req.get(k));
        Map<String, Object> o = new LinkedHashMap<>();
        if (service.endsWith(".add") || service.endsWith("service.edit")) {
            Map<String, Object> e = null;
            for (Map<String, Object> x : entries) if (str(x.get("userServiceId")).equals(str(req.get("userServiceId")))) e = x;
            if (e == null) {
                e = new LinkedHashMap<>();
                e.put("userServiceId", nextId());
                entries.add(e);
            }
            for (String k : new String[]{"serviceDetailId", "homePatientId", "diseaseDesc", "optionConsumableIds", "imageUrls", "isTransportService"})
                if (req.get(k) != null) e.put(k, req.get(k));
            o.put("demandId", d.get("id"));
            o.put("userServiceId", e.get("userServiceId"));
        } else if (service.endsWith(".delete")) {
            if ("all".equals(str(req.get("operType")))) entries.clear();
            else entries.removeIf(x -> str(x.get("userServiceId")).equals(str(req.get("userServiceId"))));
        } else if (service.endsWith("service.stat")) {
            Set<Object> users = new HashSet<>();
            for (Map<String, Object> x : entries) users.add(x.get("homePatientId"));
            o.put("userNum", users.size());
            o.put("serviceNum", entries.size());
        } else if (service.endsWith("discount.info")) {
            o.put("show", false);
            o.put("couponFlag", false);
            o.put("integralFlag", false);
            o.put("integral", 0);
            o.put("couponList", new ArrayList<>());
        } else if (service.endsWith("informedconsent.info")) {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : entries) {
                Map<String, Object> pkg = find(list("home.classification"), str(x.get("serviceDetailId")));
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("serviceId", x.get("serviceDetailId"));
                c.put("serviceName", pkg == null ? null : pkg.get("serviceName"));
                c.put("signFlag", false);
                c.put("isSigned", false);
                c.put("informedConsentUrl", "");
                l.add(c);
            }
            Map<String, Object> r = ok(null);
            r.put("list", l);
            return r;
        } else if (service.endsWith(".show") || service.endsWith(".submit")) {
            // entries grouped by category and package, each priced as its package and its consumables (fen)
            Map<String, Map<String, Object>> cats = new LinkedHashMap<>();
            int total = 0, consumeTotal = 0;
            Set<Object> users = new HashSet<>();
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> x : entries) {
                Map<String, Object> pkg = find(list("home.classification"), str(x.get("serviceDetailId"))), cat = null;
                for (Map<String, Object> c : list("home.classification"))
                    if (((List<?>) c.getOrDefault("homeClassificationDetailList", List.of())).contains(pkg)) cat = c;
                if (pkg == null || cat == null) continue;
                int price = intOf(str(pkg.get("price")), 0);
                String ids = str(x.get("optionConsumableIds"));
                int consume = (int) Math.round(consumables(str(x.get("serviceDetailId")), ids == null ? List.of() : Arrays.asList(ids.split(","))) * 100);
                total += price + consume;
                consumeTotal += consume;
                users.add(x.get("homePatientId"));
                Map<String, Object> group = cats.computeIfAbsent(str(cat.get("id")), k -> new LinkedHashMap<>());
                Map<String, Object> cv = new LinkedHashMap<>(cat);
                cv.remove("homeClassificationDetailList");
                group.put("classificationVo", cv);
                List<Map<String, Object>> details = (List<Map<String, Object>>) group.computeIfAbsent("serviceDetailList", k -> new ArrayList<>());
                Map<String, Object> det = null;
                for (Map<String, Object> dt : details) if (dt.get("classificationDetailVo") == pkg) det = dt;
                if (det == null) {
                    det = new LinkedHashMap<>();
                    det.put("classificationDetailVo", pkg);
                    det.put("userList", new ArrayList<>());
                    details.add(det);
                }
                Map<String, Object> u = new LinkedHashMap<>(x);
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("serviceFee", price);
                pay.put("consumeFee", consume);
                pay.put("payableAmount", price + consume);
                pay.put("actuallyAmount", price + consume);
                pay.put("deductionAmount", 0);
                u.put("mainOrder", true);
                u.put("freeOrder", false);
                u.put("mainPrice", price);
                u.put("actualPrice", price);
                u.put("additionalPrice", 0);
                u.put("allConsumablePrice", consume);
                u.put("homePatient", byId(list("home.patient"), str(x.get("homePatientId"))));
                u.put("selectedConsumablesList", new ArrayList<>());
                u.put("optionConsumablesList", new ArrayList<>());
                // the photos come as one comma-joined text and are read as a list
                u.put("imageUrls", urls(x.get("imageUrls")));
                u.put("payInfo", pay);
                // no welfare, elder-care or sample-delivery offer for these persons
                Map<String, Object> none = new LinkedHashMap<>();
                none.put("flag", false);
                none.put("canUse", false);
                none.put("surplusNumber", 0);
                none.put("name", "");
                u.put("welfareInfo", none);
                u.put("enjoyOldHealthInfo", new LinkedHashMap<>(none));
                Map<String, Object> sample = new LinkedHashMap<>();
                sample.put("show", false);
                sample.put("selected", false);
                sample.put("servicePrice", 0);
                u.put("sampleDeliveryInfo", sample);
                ((List<Object>) det.get("userList")).add(u);
                Map<String, Object> order = new LinkedHashMap<>(pkg);
                order.putAll(x);
                order.put("patientName", map(u.get("homePatient")).get("name"));
                order.put("consumeFee", consume);
                order.put("actualPayable", String.format(Locale.ROOT, "%.2f", (price + consume) / 100.0));
                orders.add(order);
            }
            if (service.endsWith(".show") && entries.isEmpty()) return ok(null);
            if (service.endsWith(".show")) {
                Map<String, Object> sum = new LinkedHashMap<>();
                sum.put("totalUser", users.size());
                sum.put("totalService", entries.size());
                sum.put("totalOrder", entries.size());
                sum.put("totalServiceFee", total - consumeTotal);
                sum.put("totalConsumeFee", consumeTotal);
                sum.put("payableAmount", total);
                sum.put("actuallyAmount", total);
                sum.put("deductionAmount", 0);
                Map<String, Object> no = new LinkedHashMap<>();
                no.put("show", false);
                sum.put("totalDistanceFee", no);
                sum.put("totalUrgentFee", no);
                o.put("exist", !entries.isEmpty());
                o.put("loginUserId", user);
                o.put("demandId", d.get("id"));
                o.put("doorDate", d.get("doorDate"));
                o.put("doorDateDesc", str(d.get("doorDate")) == null ? null : str(d.get("doorDate")).substring(0, Math.min(16, str(d.get("doorDate")).length())));
                o.put("addressInfo", byId(list("home.address"), str(d.get("addressId"))));
                o.put("summaryEntity", sum);
                o.put("serviceList", new ArrayList<>(cats.values()));
            } else {
                if (orders.isEmpty()) return fail(1, "需求单已为空");
                Map<String, Object> main = new LinkedHashMap<>();
                main.put("addressId", d.get("addressId"));
                // the orders keep the door time in milliseconds, as the order lists read it
                String door = str(d.get("doorDate"));
                if (door != null && door.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*")) door = millisOf(door);
                main.put("doorDate", door);
                main.put("doorDateDesc", dateText(door));
                main.put("isParentOrder", "1");
                main.put("orderType", kind.equals("home.organization") ? "ORGANIZATION" : "REMAND");
                main.put("serviceName", orders.get(0).get("serviceName") + (orders.size() > 1 ? "等" + orders.size() + "项" : ""));
                main.put("amount", orders.size());
                main.put("actualPayable", String.format(Locale.ROOT, "%.2f", total / 100.0));
                Map<String, Object> m = map(generic("add", "home.order", "o", main, user).get("obj"));
                m.put("createTimeStr", now().substring(0, 10));
                for (Map<String, Object> od : orders) {
                    od.remove("id");
                    od.put("parentOrderId", m.get("id"));
                    od.put("addressId", d.get("addressId"));
                    od.put("doorDate", door);
                    od.put("doorDateDesc", main.get("doorDateDesc"));
                    map(generic("add", "home.order", "o", od, user).get("obj")).put("createTimeStr", now().substring(0, 10));
                }
                entries.clear();
                o.put("orderId", m.get("id"));
                o.put("orderNumber", m.get("orderNumber") != null ? m.get("orderNumber") : "H" + m.get("id"));
                o.put("payableAmount", total);
                o.put("actuallyAmount", total);
                o.put("deductionAmount", 0);
                o.put("payFlag", false);
                o.put("invalidSeconds", 900);
            }
        }
        return ok(o);
    }

    /**
     * The readings that the user's bound devices (device.device imei) uploaded (device.data.bloodpressure,
     * device.data.glucose: hoursAgo gives their time) within the period asked, newest first, with their
     * conclusion against the normal range and the statistics the charts read.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> readings(String service, Map<String, Object> req, String user) {
        Set<Object> imeis = new HashSet<>();
        for (Map<String, Object> dv : list("device.device")) if (user != null && user.equals(dv.get("ownerId"))) imeis.add(dv.get("imei"));
        int hours = Map.of("day", 24, "week", 24 * 7, "month", 24 * 31, "year", 24 * 366).getOrDefault(String.valueOf(req.get("periodType")), 24 * 366);
        boolean bp = service.contains("bloodpressure");
        List<Map<String, Object>> found = new ArrayList<>();
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (Map<String, Object> r : list(bp ? "device.data.bloodpressure" : "device.data.glucose")) {
            int ago = intOf(str(r.get("hoursAgo")), 0);
            if (!imeis.contains(r.get("imei")) || ago > hours) continue;
            Map<String, Object> x = new LinkedHashMap<>(r);
            long t = System.currentTimeMillis() - ago * 3600000L;
            x.put("time", String.valueOf(t));
            x.put("formatTime", fmt.format(new Date(t)));
            found.add(x);
        }
        found.sort((a, b) -> intOf(str(a.get("hoursAgo")), 0) - intOf(str(b.get("hoursAgo")), 0));
        Map<String, Object> o = new LinkedHashMap<>();
        if (bp) {
            Map<String, Object> st = new LinkedHashMap<>();
            for (Map<String, Object> x : found) {
                boolean high = intOf(str(x.get("sbp")), 0) >= 140 || intOf(str(x.get("dbp")), 0) >= 90;
                x.put("conclusion", high ? "偏高" : "正常");
                x.put("conclusionFlag", high ? "1" : "0");
                for (String k : new String[]{"sbp", "dbp", "pul"}) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("conclusion", x.get("conclusion"));
                    c.put("conclusionFlag", x.get("conclusionFlag"));
                    x.put(k + "Conslution", c);
                }
                if (st.get("max") == null || intOf(str(x.get("sbp")), 0) > intOf(str(map(st.get("max")).get("sbp")), 0)) st.put("max", x);
                if (st.get("min") == null || intOf(str(x.get("dbp")), 0) < intOf(str(map(st.get("min")).get("dbp")), 0)) st.put("min", x);
                st.put("maxPul", Math.max(intOf(str(st.get("maxPul")), 0), intOf(str(x.get("pul")), 0)));
                st.put("minPul", st.get("minPul") == null ? intOf(str(x.get("pul")), 0) : Math.min(intOf(str(st.get("minPul")), 0), intOf(str(x.get("pul")), 0)));
            }
            if (!found.isEmpty()) {
                st.put("lastest", found.get(0));
                st.put("average", found.get(0));
            }
            o.put("allDatasA", found);
            o.put("chartDatasA", found);
            o.put("statA", st);
            return ok(o);
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> std : list("device.data.glucose.standard")) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("markFlag", false);
            g.put("standardReference", std);
            g.put("datas", new ArrayList<>());
            g.put("stat", new LinkedHashMap<>());
            groups.put(str(std.get("stdCode")), g);
        }
        for (Map<String, Object> x : found) {
            Map<String, Object> g = groups.get(str(x.get("stdCode")));
            if (g == null) continue;
            Map<String, Object> std = map(g.get("standardReference"));
            double v = Double.parseDouble(str(x.get("glucose")));
            boolean off = v > Double.parseDouble(str(std.get("upperLimit"))) || v < Double.parseDouble(str(std.get("lowerLimit")));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("conclusion", off ? "异常" : "正常");
            c.put("conclusionFlag", off ? "1" : "0");
            c.put("stdCode", std.get("stdCode"));
            c.put("stdName", std.get("stdName"));
            c.put("stdCodeDesc", std.get("standardDesc"));
            x.put("formatGlucose", String.valueOf(v));
            x.put("conclusionFlag", off);
            x.put("conclution", c);
            ((List<Object>) g.get("datas")).add(x);
            Map<String, Object> st = map(g.get("stat"));
            if (st.get("max") == null || v > Double.parseDouble(str(map(st.get("max")).get("glucose")))) st.put("max", x);
            if (st.get("min") == null || v < Double.parseDouble(str(map(st.get("min")).get("glucose")))) st.put("min", x);
        }
        o.put("empty", found.isEmpty());
        o.put("glucoseGroupList", new ArrayList<>(groups.values()));
        return ok(o);
    }

    /**
     * Hospital cards: the hospital's patients (yygh.his.patient) with the ID card of a visit person are
     * listed for him, bind "1" once bound; binding one adds it to the visit person's
     * userCommonPatRecords (hosCount) and keeps a yygh.card record of the user.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> hisCard(String service, Map<String, Object> req, String user) {
        Map<String, Object> pat = byId(list("user.commpat"), str(req.get("patvisitId")));
        if (pat == null || !visible(pat, user)) return fail(1, "就诊人不存在");
        List<Object> records = (List<Object>) pat.computeIfAbsent("userCommonPatRecords", k -> new ArrayList<>());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> h : list("yygh.his.patient")) {
            boolean bound = false;
            for (Object c : records) bound |= str(h.get("kh")).equals(str(map(c).get("compatRecord")));
            if (service.endsWith("register") && str(h.get("patid")).equals(str(req.get("HosPatid")))) {
                if (!bound) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", nextId());
                    c.put("bookHosId", h.get("yyid"));
                    c.put("bookHosName", h.get("yymc"));
                    c.put("compatRecord", h.get("kh"));
                    records.add(c);
                    pat.put("hosCount", records.size());
                    Map<String, Object> card = new LinkedHashMap<>(h);
                    card.putAll(fields(req));
                    card.put("id", c.get("id"));
                    card.put("ownerId", user);
                    list("yygh.card").add(card);
                }
                Map<String, Object> r = ok(h);
                r.put("msg", "绑定成功");
                return r;
            }
            if (str(h.get("idcard")).equals(str(pat.get("commpatIdcard"))) && str(h.get("yyid")).equals(str(req.get("hosId")))) {
                Map<String, Object> r = new LinkedHashMap<>(h);
                r.put("patvisitId", pat.get("id"));
                r.put("bind", bound ? "1" : "0");
                r.put("count", records.size());
                found.add(r);
            }
        }
        if (service.endsWith("register")) return fail(1, "未找到该患者");
        return reply("o", "list", null, found, req);
    }

    /**
     * The queue of a hospital: each registration of the ID card that is not cancelled, the number being
     * called (the lowest taken number of its schedule) and how many are before it; a remind kept on it.
     */
    private Map<String, Object> queue(String service, Map<String, Object> req, String user) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : list("yygh.order")) {
            if (!visible(o, user) || !str(o.get("idcard") + "").equals(str(req.get("idcard"))) || "4".equals(str(o.get("orderState"))))
                continue;
            if (service.endsWith("sendRemind")) {
                if (str(o.get("numno")).equals(str(req.get("ghnumber")))) o.put("remindnum", "2".equals(str(req.get("type"))) ? null : req.get("remind"));
                continue;
            }
            int mine = intOf(str(o.get("numno")), 0), called = mine, before = 0;
            for (Map<String, Object> n : list("yygh.number"))
                if (n.get("schid").equals(o.get("schid")) && "0".equals(str(n.get("numstate")))) {
                    called = Math.min(called, intOf(str(n.get("numno")), mine));
                    if (intOf(str(n.get("numno")), mine) < mine) before++;
                }
            Map<String, Object> c = new LinkedHashMap<>(o);
            c.put("visitdate", o.get("numdate"));
            c.put("visittype", o.get("ampm"));
            c.put("ghnumber", o.get("numno"));
            c.put("newnumber", String.valueOf(called));
            c.put("beforenum", String.valueOf(before));
            found.add(c);
        }
        return service.endsWith("sendRemind") ? ok("") : reply("o", "list", null, found, req);
    }

    /**
     * Insurance e-code settlement. The scanned e-code names the insured by his ID number
     * (yygh.medical.insurance); his orders are the clinic items of his cards (yygh.unpay), each by its
     * identificationnumber (expid). Pre-settlement splits an item: the fund pays its ratio, the personal
     * account what its balance covers, the rest is own payment, a window order (paycode) for the cashier,
     * which stays unpaid. Settlement is refused while there is own payment; else the account is charged and
     * the item paid. Completion answers whether the item is paid.
     */
    private Map<String, Object> ecode(String service, Map<String, Object> req, String user) {
        Map<String, Object> ins = null, item = null;
        for (Map<String, Object> i : list("yygh.medical.insurance")) if (str(i.get("idcard")).equals(str(req.get("qrcode")))) ins = i;
        if (ins == null && !service.endsWith("order.complete")) return fail(1, "医保电子凭证无效");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> p : list("yygh.his.patient"))
            if (ins == null || str(p.get("idcard")).equals(str(ins.get("idcard"))))
                for (Map<String, Object> b : list("yygh.unpay"))
                    if (str(b.get("jzkh")).equals(str(p.get("kh"))))
                        for (Object x : (List<?>) b.getOrDefault("list", List.of())) {
                            Map<String, Object> i = map(x), o = new LinkedHashMap<>();
                            if (str(i.get("identificationnumber")).equals(str(req.get("expid"))) && str(i.get("patientcode")).equals(str(req.get("patid")))) item = i;
                            o.put("expid", i.get("identificationnumber"));
                            o.put("patid", i.get("patientcode"));
                            o.put("patname", i.get("patientname"));
                            o.put("amount", i.get("totalcost"));
                            o.put("billdate", i.get("costdate"));
                            o.put("complete", "1".equals(str(i.get("coststate"))) ? "1" : "0");
                            orders.add(o);
                        }
        Map<String, Object> r = ok(null);
        if (service.endsWith("code.order.info")) {
            r.put("list", orders);
            return r;
        }
        if (item == null) return fail(1, "订单不存在");
        boolean paid = "1".equals(str(item.get("coststate")));
        if (service.endsWith("order.complete")) return paid ? r : fail(1, "订单未结算");
        if (paid) return fail(1, "订单已结算");
        // in fen: the fund's ratio, the personal account up to its balance, the rest own payment
        long fee = Math.round(Double.parseDouble(str(item.get("totalcost"))) * 100), fund = Math.round(fee * Double.parseDouble(str(ins.get("fundRatio"))));
        long balance = Math.round(Double.parseDouble(str(ins.get("balance"))) * 100), account = Math.min(balance, fee - fund), cash = fee - fund - account;
        if (service.endsWith("code.order.settlement")) {
            if (cash > 0) return fail(1, "自费部分未支付");
            ins.put("balance", (balance - account) / 100.0);
            item.put("coststate", "1");
            return r;
        }
        Map<String, Object> s = new LinkedHashMap<>(), w = null;
        for (Map<String, Object> o : list("window.order")) if (visible(o, user) && item.get("identificationnumber").equals(o.get("expid"))) w = o;
        if (cash > 0) {
            if (w == null) {
                w = new LinkedHashMap<>();
                w.put("id", nextId());
                w.put("ownerId", user);
                list("window.order").add(w);
            }
            w.put("code", "E" + w.get("id"));
            w.put("orderNumber", "Y" + w.get("id"));
            w.put("readypaynum", w.get("orderNumber"));
            w.put("patName", item.get("patientname"));
            w.put("compatRecord", item.get("patientcode"));
            w.put("actualPayable", cash / 100.0);
            w.put("strActualPayable", String.format(Locale.ROOT, "%.2f", cash / 100.0));
            w.put("expid", item.get("identificationnumber"));
            w.put("qrcode", req.get("qrcode"));
            s.put("paycode", w.get("code"));
            s.put("readypaynum", w.get("orderNumber"));
        }
        s.put("expid", item.get("identificationnumber"));
        s.put("patid", item.get("patientcode"));
        s.put("patname", item.get("patientname"));
        s.put("feeall", String.format(Locale.ROOT, "%.2f", fee / 100.0));
        s.put("fund", String.format(Locale.ROOT, "%.2f", fund / 100.0));
        s.put("personcountpay", String.format(Locale.ROOT, "%.2f", account / 100.0));
        s.put("cash", String.format(Locale.ROOT, "%.2f", cash / 100.0));
        r.put("orderSettlementEntity", s);
        return r;
    }

    /**
     * The drug cart: one record per drug (drugId) of a user, its count in amout. Adding a drug that is
     * in the cart adds to its count (operType 2 sets it); select marks the records that cartIds names
     * (by drug or record id) selected and the others not (selectAll 1: none, 2: the named ones turn
     * over); clear removes the named records (all when cartIds is not sent). Each answer is the cart
     * as the app reads it: the records grouped by hospital, each line with its drug and sums, the
     * sums of the selected lines; a get (the order confirmation) holds the selected lines only.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> cart(String op, Map<String, Object> req, String user) {
        if (op.equals("add") && byId(list("drugs"), str(req.get("drugId"))) == null) return fail(1, "药品不存在");
        List<Map<String, Object>> all = list("drugs.shoppingcart");
        List<?> ids = req.get("cartIds") instanceof List ? (List<?>) req.get("cartIds") : null;
        String mode = str(req.get("selectAll"));
        Map<String, Object> line = null;
        for (Iterator<Map<String, Object>> it = all.iterator(); it.hasNext(); ) {
            Map<String, Object> r = it.next();
            if (!visible(r, user)) continue;
            boolean named = ids == null || ids.contains(str(r.get("id"))) || ids.contains(str(r.get("drugId")));
            boolean selected = Boolean.TRUE.equals(r.get("selected"));
            if (op.equals("add") && str(req.get("drugId")).equals(str(r.get("drugId")))) line = r;
            if (op.equals("modify")) r.put("selected", !"1".equals(mode) && ("2".equals(mode) ? named != selected : named));
            if (op.equals("delete") && named) it.remove();
        }
        if (op.equals("add") && line == null) generic("add", "drugs.shoppingcart", "o", req, user);
        else if (op.equals("add"))
            line.put("amout", ("2".equals(str(req.get("operType"))) ? 0 : intOf(str(line.get("amout")), 1))
                    + intOf(str(req.get("amout")), 1));
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        double money = 0;
        int amount = 0;
        boolean allSelected = true;
        for (Map<String, Object> r : all) {
            boolean selected = Boolean.TRUE.equals(r.get("selected"));
            if (!visible(r, user) || (op.equals("get") && !selected)) continue;
            Map<String, Object> drug = map(byId(list("drugs"), str(r.get("drugId"))));
            int n = intOf(str(r.get("amout")), 1);
            double m = n * Double.parseDouble(first(drug, "sellPrice", "price"));
            Map<String, Object> g = groups.get(str(map(drug.get("sysHos")).get("id")));
            if (g == null) {
                g = new LinkedHashMap<>();
                g.put("sysHos", drug.get("sysHos"));
                g.put("freightDetail", drug.get("freightDetail"));
                g.put("selected", true);
                g.put("drugsInfo", new ArrayList<>());
                groups.put(str(map(drug.get("sysHos")).get("id")), g);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("drug", drug);
            info.put("drugSummary", summary(m, n));
            info.put("selected", selected);
            info.put("shopCartId", r.get("id"));
            ((List<Object>) g.get("drugsInfo")).add(info);
            if (selected) {
                money += m;
                amount += n;
            } else {
                g.put("selected", false);
                allSelected = false;
            }
        }
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> g : groups.values()) {
            double m = 0;
            int n = 0;
            for (Map<String, Object> info : (List<Map<String, Object>>) g.get("drugsInfo"))
                if (Boolean.TRUE.equals(info.get("selected"))) {
                    m += (Double) map(info.get("drugSummary")).get("actualPayable");
                    n += (Integer) map(info.get("drugSummary")).get("amount");
                }
            g.put("hosSummary", summary(m, n));
            infos.add(g);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("empty", infos.isEmpty());
        o.put("selected", !infos.isEmpty() && allSelected);
        o.put("cartSummary", summary(money, amount));
        o.put("shoppingCartInfos", infos);
        o.put("cartDetails", infos);
        return ok(o);
    }

    /** The sums of some cart lines (no discount): money in yuan, amount the count of pieces. */
    private static Map<String, Object> summary(double money, int amount) {
        double m = Math.round(money * 100) / 100.0;
        String text = String.format(Locale.ROOT, "%.2f", m);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("actualPayable", m);
        s.put("amountPayable", m);
        s.put("discountPayable", 0);
        s.put("amount", amount);
        s.put("totalPayable", m);
        s.put("strActualPayable", text);
        s.put("strAmountPayable", text);
        s.put("strDiscountPayable", "0.00");
        s.put("strTotalPayable", text);
        return s;
    }

    private Map<String, Object> scheme(String schid) {
        for (Map<String, Object> d : list("yygh.schedule"))
            for (Object g : (List<?>) d.getOrDefault("deptSchemeList", List.of()))
                for (Object s : (List<?>) map(g).getOrDefault("schemeList", List.of()))
                    if (schid != null && schid.equals(str(map(s).get("schid")))) return map(s);
        return null;
    }

    // ---------------------------------------------------------------- generic

    private Map<String, Object> generic(String op, String kind, String shape, Map<String, Object> req, String user) {
        Object data = kinds.get(kind);
        if (data instanceof Map) {
            if (op.equals("modify")) map(data).putAll(fields(req));
            return reply(shape, "get", map(data), null, null);
        }
        List<Map<String, Object>> all = list(kind);
        if (op.equals("list") || (op.equals("get") && (shape.equals("L") || shape.startsWith("w:")))) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : all) if (visible(r, user) && matches(r, req) && !lacks(r, all, req)) found.add(r);
            return reply(shape, "list", null, found, req);
        }
        if (op.equals("count")) {
            int n = 0;
            for (Map<String, Object> r : all) if (visible(r, user) && matches(r, req)) n++;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("count", n);
            c.put("amount", n);
            c.put("value", n);
            for (Map.Entry<String, Object> e : map(counts.get(kind)).entrySet()) {
                int m = 0;
                for (Map<String, Object> r : all) if (user != null && user.equals(r.get("ownerId")) && matches(r, map(e.getValue()))) m++;
                c.put(e.getKey(), m);
            }
            return reply(shape, "count", c, null, null);
        }
        if ((op.equals("add") || op.equals("modify")) && str(req.get("cid")) != null && !captchaOk(req, null))
            return fail(1, "验证码错误");
        if (str(req.get("flowId")) != null && str(req.get("authcode")) != null
                && !captchaOk(req.get("flowId"), req.get("authcode"), str(req.get("mobileNo"))))
            return fail(1, "验证码错误");
        Map<String, Object> target = target(all, req, user);
        if (op.equals("add") && target != null && req.get("id") != null) op = "modify";
        switch (op) {
            case "add": {
                Map<String, Object> rec = new LinkedHashMap<>(fields(req));
                rec.put("id", nextId());
                rec.put("ownerId", user);
                rec.put("createTime", now(kind));
                join(kind, rec, req);
                put(rec, map(map(on.get(kind)).get("add")));
                all.add(rec);
                return reply(shape, op, rec, null, null);
            }
            case "modify":
                if (target == null && req.get("id") == null) {
                    // a record that a user has only one of (his health record ...) is changed without its id
                    List<Map<String, Object>> own = new ArrayList<>();
                    for (Map<String, Object> r : all) if (user != null && user.equals(r.get("ownerId"))) own.add(r);
                    if (own.size() == 1) target = own.get(0);
                }
                if (target == null) {
                    if (req.get("id") != null) return fail(1, "记录不存在");
                    return generic("add", kind, shape, req, user);
                }
                target.putAll(fields(req));
                join(kind, target, req);
                target.put("modifyTime", now(kind));
                return reply(shape, op, target, null, null);
            case "get":
                if (target == null) for (Map<String, Object> r : all) if (visible(r, user) && matches(r, req)) return reply(shape, op, r, null, null);
                // a record of a known kind, or one named by its id, that is not there is refused
                if (target == null && strict.contains(kind)) return fail(1, "记录不存在");
                return reply(shape, op, target, null, null);
            case "delete":
                if (target == null) return fail(1, "记录不存在");
                all.remove(target);
                return reply(shape, op, target, null, null);
            case "pay": {
                // Payment stays unpaid: the order is answered as it is, its pay state untouched, with the pay order
                // of its amount (yuan) in obj (pay_str ...) and as the reply's keyword.
                if (target == null) return fail(1, "订单不存在");
                String yuan = first(target, "strActualPayable", "actualPayable", "changeReportPrice", "ghf", "amtSum", "amount");
                Map<String, Object> p = payOrder(first(target, "orderNumber", "ddid", "id"), target.get("id"),
                        Double.parseDouble(yuan == null ? "0" : yuan), req);
                Map<String, Object> o = new LinkedHashMap<>(target);
                o.putAll(p);
                Map<String, Object> r = reply(shape, op, o, null, null);
                r.put("keyword", p.get("pay_str"));
                return r;
            }
            default: {
                if (target == null) return fail(1, "记录不存在");
                Map<String, Object> set = map(map(on.get(kind)).get(op));
                if (set.isEmpty()) target.put("status", op.toUpperCase());
                target.putAll(set);
                target.put("modifyTime", now(kind));
                if (op.equals("cancel") && target.get("numid") != null) {
                    for (Map<String, Object> n : list("yygh.number"))
                        if (n.get("numid").equals(target.get("numid")) && "0".equals(str(n.get("numstate")))) {
                            n.put("numstate", "1");
                            Map<String, Object> s = scheme(str(n.get("schid")));
                            if (s != null) s.put("numremain", String.valueOf(Integer.parseInt(str(s.get("numremain"))) + 1));
                        }
                }
                return reply(shape, op, target, null, null);
            }
        }
    }

    /**
     * The pay order of an order handed to the pay channel the request asks for (paymode 3, payProvider
     * WECHATPAY or tradeChannel WECHAT: WeChat's prepay order as JSON, else Alipay's order text) in pay_str; the order stays unpaid.
     */
    private Map<String, Object> payOrder(Object outTradeNo, Object id, double yuan, Map<String, Object> req) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("out_trade_no", outTradeNo);
        p.put("trade_no", "T" + id);
        // Neither pay string carries a signature that a pay service would verify. The Alipay text
        // holds only the trade number and the amount, and the WeChat sign is a string hash of
        // prepayid and nonceStr, whereas Alipay and WeChat Pay both expect orders signed with the
        // merchant's key.
        p.put("pay_str", "out_trade_no=" + outTradeNo + "&total_amount=" + String.format(Locale.ROOT, "%.2f", yuan));
        if ("3".equals(str(req.get("paymode"))) || "WECHATPAY".equals(str(req.get("payProvider"))) || "WECHAT".equals(str(req.get("tradeChannel")))) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("nonceStr", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
            wx.put("prepayid", "wx" + outTradeNo + nextId());
            wx.put("sign", Long.toHexString((wx.get("prepayid") + ":" + wx.get("nonceStr")).hashCode() & 0xffffffffL).toUpperCase(Locale.ROOT));
            wx.put("mchid", "");
            p.put("pay_str", Json.write(wx));
        }
        return p;
    }

    /** The record a request names: by id first, then by any other ...Id field. */
    private Map<String, Object> target(List<Map<String, Object>> all, Map<String, Object> req, String user) {
        List<String> keys = new ArrayList<>();
        if (str(req.get("id")) != null) keys.add("id");
        for (String k : req.keySet())
            if (!k.equals("id") && k.matches("(?i).*(id|no|number)") && !ENVELOPE.contains(k) && !NOT_TARGET.contains(k)
                    && str(req.get(k)) != null) keys.add(k);
        for (String k : keys) {
            String v = str(req.get(k));
            for (Map<String, Object> r : all)
                if (visible(r, user) && (v.equals(str(r.get(k))) || v.equals(str(r.get("id"))))) return r;
        }
        // a record held in another's list (a package in its category ...)
        for (String k : keys) if (find(all, str(req.get(k))) != null && visible(find(all, str(req.get(k))), user)) return find(all, str(req.get(k)));
        return null;
    }

    private static boolean visible(Map<String, Object> r, String user) {
        return r.get("ownerId") == null || r.get("ownerId").equals(user);
    }

    /** Every request field that the record also has must be equal; keyword fields search all values. */
    private static boolean matches(Map<String, Object> r, Map<String, Object> req) {
        for (Map.Entry<String, Object> e : req.entrySet()) {
            String k = e.getKey(), v = str(e.getValue());
            if (v == null || ENVELOPE.contains(k) || PAGE_NUM.contains(k) || PAGE_SIZE.contains(k)) continue;
            if (KEYWORDS.contains(k)) {
                if (!Json.write(r.values()).contains(v)) return false;
            } else if (e.getValue() instanceof List && r.containsKey(k)) {
                boolean any = false;
                for (Object x : (List<?>) e.getValue())
                    any |= r.get(k) instanceof List ? ((List<?>) r.get(k)).contains(x) : str(x).equals(str(r.get(k)));
                if (!any && !((List<?>) e.getValue()).isEmpty()) return false;
            } else if (fieldFilter(k, e.getValue()) && r.containsKey(k) && !v.equals(str(r.get(k)))) {
                return false;
            }
        }
        return true;
    }

    /** A filter on a field that other records of the kind hold does not match a record that lacks it. */
    private static boolean lacks(Map<String, Object> r, List<Map<String, Object>> all, Map<String, Object> req) {
        for (Map.Entry<String, Object> e : req.entrySet())
            if (fieldFilter(e.getKey(), e.getValue()) && !r.containsKey(e.getKey()))
                for (Map<String, Object> o : all) if (o.containsKey(e.getKey())) return true;
        return false;
    }

    /** A request field that filters records by their field of that name: a plain value, not the envelope, paging or keywords. */
    private static boolean fieldFilter(String k, Object value) {
        return str(value) != null && !ENVELOPE.contains(k) && !KEYWORDS.contains(k) && !PAGE_NUM.contains(k) && !PAGE_SIZE.contains(k)
                && !(value instanceof Map) && !(value instanceof List);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> reply(String shape, String op, Map<String, Object> rec, List<Map<String, Object>> found,
                                      Map<String, Object> req) {
        Map<String, Object> r = ok(null);
        if (shape.equals("?")) shape = found != null ? "w:list" : "o";
        if (found != null) {
            int num = Math.max(1, intOf(firstIn(req, PAGE_NUM), 1)), size = Math.max(1, intOf(firstIn(req, PAGE_SIZE), 20));
            int from = Math.min(found.size(), (num - 1) * size), to = Math.min(found.size(), from + size);
            List<Map<String, Object>> list = new ArrayList<>(found.subList(from, to));
            int pages = (found.size() + size - 1) / size;
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageNum", num);
            page.put("pageSize", size);
            page.put("total", found.size());
            page.put("pages", pages);
            page.put("isFirstPage", num == 1);
            page.put("isLastPage", num >= pages);
            page.put("lastPage", num >= pages);
            page.put("hasNextPage", num < pages);
            r.put("list", list);
            r.put("page", page);
            if (shape.equals("L")) r.put("obj", list);
            if (shape.toLowerCase(Locale.ROOT).startsWith("g:")) {
                // newest first, in groups of the same value of a field (the day ...), the group holding the fields named
                String[] g = shape.substring(2).split(">");
                String[] by = g[0].split(",");
                Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
                for (int i = list.size() - 1; i >= 0; i--) {
                    Map<String, Object> grp = groups.computeIfAbsent(str(list.get(i).get(by[0])), k -> new LinkedHashMap<>());
                    for (String f : by) grp.put(f, list.get(i).get(f));
                    ((List<Object>) grp.computeIfAbsent(g[1], k -> new ArrayList<>())).add(list.get(i));
                }
                r.put(shape.startsWith("G:") ? "list" : "obj", new ArrayList<>(groups.values()));
            }
            if (shape.startsWith("v:") || shape.startsWith("l:")) {
                List<Object> values = new ArrayList<>();
                for (Map<String, Object> x : list) values.add(x.get(shape.substring(2)));
                r.remove("list");
                r.remove("page");
                r.put(shape.startsWith("v:") ? "obj" : "list", values);
            }
            if (shape.startsWith("t:")) r.put(shape.substring(2), list);
            if (shape.startsWith("w:")) {
                Map<String, Object> o = new LinkedHashMap<>(page);
                o.put("amount", found.size());
                for (String f : shape.substring(2).split(",")) o.put(f, list);
                r.put("obj", o);
            }
            return r;
        }
        if (rec == null) return r;
        if (shape.startsWith("f:")) {
            r.put("list", rec.get(shape.substring(2)));
            return r;
        }
        if (shape.startsWith("d:")) {
            Map<String, Object> o = new LinkedHashMap<>(rec);
            o.put(shape.substring(2), rec);
            r.put("obj", o);
            return r;
        }
        switch (shape.startsWith("w:") ? "o" : shape) {
            case "-":
                break;
            case "r":
                r.putAll(rec);
                break;
            case "s":
                r.put("obj", str(first(rec, op.equals("get") ? "value" : "id", "value", "content", "id")));
                break;
            case "n":
                r.put("obj", (long) intOf(first(rec, "value", "amount", "count", "id"), 0));
                break;
            case "b":
                r.put("obj", rec.containsKey("value") ? Boolean.valueOf(str(rec.get("value"))) : Boolean.TRUE);
                break;
            case "L":
                r.put("obj", new ArrayList<>(List.of(rec)));
                break;
            default:
                r.put("obj", rec);
        }
        return r;
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String kind) {
        Object v = kinds.get(kind);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            kinds.put(kind, v);
        }
        return (List<Map<String, Object>>) v;
    }

    /**
     * Fields of a record that name records of another kind: a single id copies the fields of the record
     * it names (a record nested in another's lists is found too), or with "kind>field" puts that record
     * in the field, with "kind#name>field" that record's name (several of these in a list); a list of
     * ids becomes those records.
     */
    private void join(String kind, Map<String, Object> rec, Map<String, Object> req) {
        for (Map.Entry<String, Object> j : map(joins.get(kind)).entrySet()) {
            Object v = req.containsKey(j.getKey()) ? req.get(j.getKey()) : rec.get(j.getKey());
            for (Object target : j.getValue() instanceof List ? (List<?>) j.getValue() : List.of(j.getValue())) {
                String[] to = str(target).split(">");
                String[] from = to[0].split("#");
                if (v instanceof List) {
                    List<Object> refs = new ArrayList<>();
                    for (Object id : (List<?>) v)
                        if (id instanceof Map) refs.add(id);
                        else if (find(list(from[0]), str(id)) != null) refs.add(find(list(from[0]), str(id)));
                    rec.put(j.getKey(), refs);
                    continue;
                }
                Map<String, Object> ref = find(list(from[0]), str(v));
                if (ref != null && from[0].equals("user.pat")) ref = map(dto(ref).get("pat"));
                if (ref != null && from.length > 1) rec.put(to[1], ref.get(from[1]));
                else if (ref != null && to.length > 1) rec.put(to[1], ref);
                else if (ref != null) for (Map.Entry<String, Object> e : ref.entrySet()) rec.putIfAbsent(e.getKey(), e.getValue());
            }
        }
    }

    private static Map<String, Object> find(List<?> all, String id) {
        for (Object o : all) if (id != null && id.equals(str(map(o).get("id")))) return map(o);
        for (Object o : all)
            for (Object v : map(o).values()) {
                Map<String, Object> f = v instanceof List ? find((List<?>) v, id) : null;
                if (f != null) return f;
            }
        return null;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> r : all) if (id != null && id.equals(str(r.get("id")))) return r;
        return null;
    }

    private static Map<String, Object> fields(Map<String, Object> req) {
        Map<String, Object> f = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : req.entrySet())
            if (!ENVELOPE.contains(e.getKey()) && !e.getKey().matches("(?i)(new)?(cid|captcha)|authcode") && e.getValue() != null)
                f.put(e.getKey(), e.getValue());
        return f;
    }

    private static void put(Map<String, Object> rec, Map<String, Object> set) {
        for (Map.Entry<String, Object> e : set.entrySet())
            rec.putIfAbsent(e.getKey(), e.getValue() instanceof String ? ((String) e.getValue()).replace("{id}", String.valueOf(rec.get("id")))
                    .replace("{now}", String.valueOf(System.currentTimeMillis())).replace("{time}", now().substring(0, 16)) : e.getValue());
    }

    private static Map<String, Object> ok(Object obj) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("msg", "成功");
        r.put("succ", true);
        if (obj != null) r.put("obj", obj);
        return r;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("succ", false);
        return r;
    }

    private static String first(Map<String, Object> m, String... keys) {
        for (String k : keys) if (str(m.get(k)) != null) return str(m.get(k));
        return null;
    }

    private static String firstIn(Map<String, Object> m, List<String> keys) {
        return first(m, keys.toArray(new String[0]));
    }

    private static int intOf(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        String s = o instanceof Map || o instanceof List ? Json.write(o) : o.toString();
        return s.isEmpty() ? null : s;
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private String now(String kind) {
        if (iso.contains(kind)) return java.time.OffsetDateTime.now().withNano(0).toString();
        return millis.contains(kind) ? String.valueOf(System.currentTimeMillis()) : now();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
