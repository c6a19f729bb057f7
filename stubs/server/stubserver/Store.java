// Stand-in for the dispatch back end's data and stored procedures: one in-memory store of JSON
// objects per object kind, seeded from stubs/server/seed.json. A procedure "wca_<Kind>_<Op>" lists,
// loads, saves or deletes objects of its kind (seed.json "procedures" renames the few whose name
// says otherwise); login, certification, terms, password, order state and cost have their own code.
// Also the data side of the geo search, the identity check and the virtual-account service.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    /** The live settings and seed (app_info, where, cost, ...): tests may change them; reset() restores them. */
    public JsonObject seed;
    /** Objects per kind, e.g. "Order", "Driver", "Shop", "CompanyUser". */
    public final Map<String, List<JsonObject>> data = new ConcurrentHashMap<>();
    /** Login keys handed out by the REST login, with their user. */
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Text messages the server "sent": phone number to its last certification code, and when it went. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    public final Map<String, Long> smsSent = new ConcurrentHashMap<>();
    /** The state the identity service reports for a request (1 = done); tests may change it. */
    public volatile int identityState = 1;

    private final StubServer m_server;
    private final JsonObject m_pristine;
    private final SecureRandom m_random = new SecureRandom();
    private final Map<String, JsonObject> m_receipts = new ConcurrentHashMap<>();

    Store(File seedFile, StubServer server) throws java.io.IOException {
        m_server = server;
        m_pristine = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        reset();
    }

    /** Back to the seeded state: settings, data, logins and messages. */
    public synchronized void reset() {
        seed = m_pristine.deepCopy();
        data.clear();
        sessions.clear();
        sms.clear();
        smsSent.clear();
        m_receipts.clear();
        identityState = 1;
        long now = System.currentTimeMillis() / 1000;
        int today = Integer.parseInt(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        for (Map.Entry<String, JsonElement> kind : seed.getAsJsonObject("data").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : kind.getValue().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                // "today" stands for today's yyyyMMdd, "today HH:mm:ss" for today's yyyy-MM-dd then, a negative *_ticks for that many seconds ago
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    if (f.getValue().isJsonPrimitive() && "today".equals(f.getValue().getAsString())) f.setValue(new JsonPrimitive(today));
                    else if (f.getValue().isJsonPrimitive() && f.getValue().getAsString().startsWith("today ")) f.setValue(new JsonPrimitive(LocalDate.now() + f.getValue().getAsString().substring(5)));
                    else if (f.getKey().endsWith("_ticks") && f.getValue().getAsLong() < 0) f.setValue(new JsonPrimitive(now + f.getValue().getAsLong()));
                }
                list.add(o);
            }
            data.put(kind.getKey(), list);
        }
    }

    String appKey() { return seed.get("app_key").getAsString(); }

    boolean isLoginKey(String key) { return sessions.containsKey(key); }

    public List<JsonObject> list(String kind) { return data.computeIfAbsent(kind, k -> new ArrayList<>()); }

    public JsonObject find(String kind, String field, Object value) {
        for (JsonObject o : list(kind)) if (o.has(field) && same(o.get(field), String.valueOf(value))) return o;
        return null;
    }

    /** The last code texted to a phone number (the stand-in's outbox). */
    public String lastSmsCode(String phone) { return sms.get(digits(phone)); }

    static JsonObject result(int code, long value, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret_cd", code);
        o.addProperty("ret_val", value);
        o.addProperty("ret_msg", msg);
        return o;
    }

    /** One stored procedure call from legacy/object or legacy/list. */
    synchronized JsonObject procedure(String proc, Map<String, String> p, String loginKey, boolean secret) {
        switch (proc) {
            case "wca_Application_InfoGet2": return seed.getAsJsonObject("app_info").deepCopy();
            case "wca_CompanyUser_Login4": return login(p, loginKey, secret);
            case "wca_TcmAuthorityNumber_Request": {
                String phone = secret ? digits(StubServer.b64decode(loginKey)) : "";
                if (!phone.matches("01\\d{8,9}")) return result(0, 0, "휴대폰 번호를 확인해 주세요.");
                textCode(phone);
                return result(1, 0, "인증번호가 발송되었습니다.");
            }
            case "wca_TcmAuthorityNumber_Confirm": {
                String phone = secret ? digits(StubServer.b64decode(loginKey)) : "";
                String code = sms.get(phone);
                if (code == null || !code.equals(p.get("authority_num"))) return result(0, 0, "인증번호가 일치하지 않습니다.");
                sms.remove(phone);
                return result(1, 0, phone);
            }
        }
        JsonObject user = sessions.get(loginKey);
        if (user == null && secret)                                      // a "secret" call names the user by phone
            for (JsonObject u : sessions.values()) if (digits(str(u, "contact_num")).equals(digits(StubServer.b64decode(loginKey)))) user = u;
        if (user == null) return result(-1, 0, "로그인 정보가 없습니다. 다시 로그인해 주세요.");
        switch (proc) {
            case "wca_CompanyUser_Terms_List": {
                JsonArray terms = new JsonArray();
                for (JsonObject t : list("CompanyUser_Terms"))
                    if (!StubServer.array(user.get("_agreed")).contains(t.get("terms_nid"))) terms.add(t);
                JsonObject reply = new JsonObject();
                reply.add("list", terms);
                return reply;
            }
            case "wca_CompanyUser_Terms_Agreement": {
                JsonArray agreed = StubServer.array(user.get("_agreed"));
                agreed.add(new JsonPrimitive(Long.parseLong(p.getOrDefault("terms_nid", "0"))));
                user.add("_agreed", agreed);
                return result(1, 0, "");
            }
            case "wca_CompanyUser_CheckCertification":
                textCode(digits(str(user, "contact_num")));
                return result(1, 0, "인증번호가 발송되었습니다.");
            case "wca_CompanyUser_ConfirmCertification": {
                String phone = digits(str(user, "contact_num"));
                String code = sms.get(phone);
                if (code == null || System.currentTimeMillis() - smsSent.get(phone) > 300000) return result(-1, 0, "인증 시간이 지났습니다.");
                if (!code.equals(p.get("cert_auth_token"))) return result(0, 0, "인증번호가 일치하지 않습니다.");
                sms.remove(phone);
                user.addProperty("_certified", true);
                return result(1, 0, "");
            }
        }
        if (user.has("_certified") && !user.get("_certified").getAsBoolean()) return result(-1, 0, "본인 확인이 필요합니다.");
        switch (proc) {
            case "wca_CompanyUser_PW_Set":
                if (!str(user, "login_pw").equals(p.get("old_pw"))) return result(0, 0, "현재 비밀번호가 일치하지 않습니다.");
                if (p.getOrDefault("new_pw", "").isEmpty()) return result(0, 0, "새 비밀번호를 입력해 주세요.");
                user.addProperty("login_pw", p.get("new_pw"));
                user.addProperty("need_password_change", false);
                return result(1, 0, "비밀번호가 변경되었습니다.");
            case "wca_CompanyUser_Get_Own_Info": return reply(user);
            case "wca_CompanyUser_ObjSave5": {                         // an edit sends no password (the list sends none): the kept one stays
                Map<String, String> edit = new LinkedHashMap<>(p);
                if (edit.getOrDefault("login_pw", "").isEmpty()) edit.remove("login_pw");
                return generic(proc, edit);
            }
            case "wca_CompanyUser_SessionTimeout_ObjLoad":             // the logged-in user's own times
            case "wca_CompanyUser_SessionTimeout_ObjSave": {
                Map<String, String> own = new LinkedHashMap<>(p);
                own.put("company_user_id", str(user, "company_user_id"));
                return generic(proc, own);
            }
            case "wca_Order_StateChange3": return orderStateChange(p);
            case "wca_NoticeBoard_ObjSave2": {                         // a new notice is registered now
                Map<String, String> notice = new LinkedHashMap<>(p);
                if ("0".equals(p.get("nid"))) notice.put("reg_datetime", now());
                return generic(proc, notice);
            }
            case "wca_NoticeBoard_List": {                             // date_type 0: the notices registered from date_from to date_to (yyyyMMdd)
                JsonObject r = generic(proc, p);
                JsonArray found = new JsonArray();
                for (JsonElement n : r.getAsJsonArray("list")) {
                    double day = num((str(n.getAsJsonObject(), "reg_datetime").replaceAll("\\D", "") + "00000000").substring(0, 8));
                    if (day >= num(p.get("date_from")) && day <= num(p.get("date_to"))) found.add(n);
                }
                r.add("list", found);
                return r;
            }
            case "wca_CashPointRequest_Info": {                        // the user's company: its account, balance and settings
                JsonObject company = find("Company", "company_id", str(user, "company_id")), r = new JsonObject();
                if (company == null) return r;
                r.addProperty("bank_code", str(company, "account_bank_code"));
                r.addProperty("bank_name", str(company, "account_bank_name"));
                r.addProperty("account_num", str(company, "account_num"));
                r.addProperty("account_owner", str(company, "account_person_name"));
                r.addProperty("company_cash_amount", (long) num(str(company, "company_cash_amount")));
                r.addProperty("company_config_flag", (long) num(str(company, "company_config_flag")));
                return r;
            }
            case "wca_CashPointRequest_ObjSave": {                     // a withdrawal out of the user's company's cash
                JsonObject company = find("Company", "company_id", str(user, "company_id"));
                long amount = (long) num(p.get("req_cash_point_amount")), cash = company == null ? 0 : (long) num(str(company, "company_cash_amount"));
                if (amount > cash) return result(0, 0, "출금 가능 금액(" + String.format("%,d", cash) + "원)을 넘었습니다.");
                Map<String, String> request = new LinkedHashMap<>(p);
                request.put("company_id", str(company, "company_id"));
                request.put("cash_point_request_id", "0");                   // each request is a new one
                company.addProperty("company_cash_amount", cash - amount);
                return generic(proc, request);
            }
            case "wca_CompanyOrderShare_List":                         // the shares a company gives or takes, with both names
            case "wca_CompanyOrderShare_ObjLoad": {
                JsonArray found = new JsonArray();
                for (JsonObject o : list("CompanyOrderShare"))
                    if ((same(o.get("company_id"), p.get("company_id")) || same(o.get("share_company_id"), p.get("company_id")))
                            && (!p.containsKey("share_company_id") || same(o.get("share_company_id"), p.get("share_company_id")))) {
                        JsonObject r = reply(o);
                        for (String f : List.of("company", "share_company")) {
                            JsonObject c = find("Company", "company_id", str(o, f + "_id"));
                            if (c != null) r.add(f + "_name", c.get("company_name"));
                        }
                        found.add(r);
                    }
                JsonObject r = new JsonObject();
                r.add("list", found);
                return r;
            }
            case "wca_Order_Share_List": {                             // orders one company took from another, of the user's company, in the days asked
                JsonArray found = new JsonArray();
                double company = num(str(user, "company_id"));
                for (JsonObject o : list("Order"))
                    if (num(str(o, "obtain_company_id")) > 0 && (num(str(o, "company_id")) == company || num(str(o, "obtain_company_id")) == company)
                            && num(str(o, "order_biz_date")) >= num(p.get("search_df")) && num(str(o, "order_biz_date")) <= num(p.get("search_dt"))) found.add(reply(o));
                JsonObject r = new JsonObject();
                r.add("list", found);
                return r;
            }
            case "wca_Shop_OrderDeliveryCostGet3": return cost(find("Shop", "shop_id", p.get("shop_id")),
                    num(p.get("dpt_locate_crypt_y")), num(p.get("dpt_locate_crypt_x")), num(p.get("arv_locate_crypt_y")), num(p.get("arv_locate_crypt_x")));
            case "wca_Order_ObjSave5": {                               // the order screen shows the message
                JsonObject r = generic(proc, p);
                r.addProperty("ret_msg", "0".equals(p.getOrDefault("order_id", "0")) ? "오더가 등록되었습니다." : "오더가 수정되었습니다.");
                return r;
            }
            case "wca_OrderImage_ObjDel": {                            // ret_val: the rows still using the image (0: its file may go)
                JsonObject r = generic(proc, p);
                if (r.get("ret_cd").getAsInt() > 0) r.addProperty("ret_val", list("OrderImage").stream().filter(o -> str(o, "image_hash").equals(p.get("image_hash"))).count());
                return r;
            }
            case "wca_Shop_OneclickLocateOrderDeliveryCostGet": {
                JsonObject shop = find("Shop", "shop_id", p.get("shop_id"));
                JsonObject place = find("OneclickLocate", "oneclick_locate_name", p.get("oneclick_locate_name"));
                if (shop == null || place == null) return result(0, 0, "요금 정보를 찾을 수 없습니다.");
                return cost(shop, num(shop.get("locate_crypt_y").getAsString()), num(shop.get("locate_crypt_x").getAsString()),
                        num(place.get("locate_crypt_y").getAsString()), num(place.get("locate_crypt_x").getAsString()));
            }
            case "wca_Driver_ChangeCompany": {
                JsonObject driver = find("Driver", "driver_id", p.getOrDefault("sel_driver_id", ""));
                if (driver == null || find("Company", "company_id", p.getOrDefault("new_company_id", "")) == null) return result(0, 0, "기사 또는 소속을 찾을 수 없습니다.");
                driver.addProperty("company_id", (long) num(p.get("new_company_id")));
                driver(driver);
                changed("Driver", driver.get("driver_id").getAsLong());
                return result(1, driver.get("driver_id").getAsLong(), "소속이 변경되었습니다.");
            }
            case "wca_DriverCashPoint_Charge2":
            case "wca_ShopCashPoint_Charge2": {
                boolean isDriver = proc.startsWith("wca_Driver");
                JsonObject target = find(isDriver ? "Driver" : "Shop", isDriver ? "driver_id" : "shop_id", p.getOrDefault(isDriver ? "driver_id" : "shop_id", ""));
                if (target == null) return result(0, 0, "대상을 찾을 수 없습니다.");
                long amount = (long) num(p.get("deposit_amount"));
                cash(user, target, isDriver, amount, (int) num(p.get("deposit_type_cd")), p.getOrDefault("memo", ""), null);
                return result(1, amount, amount < 0 ? "차감되었습니다." : "충전되었습니다.");
            }
            case "wca_DriverCashPoint_Move": {                         // cash_move_direction 0: driver to shop, 1: shop to driver
                JsonObject driver = find("Driver", "driver_id", p.getOrDefault("driver_id", ""));
                JsonObject shop = find("Shop", "shop_id", p.getOrDefault("shop_id", ""));
                if (driver == null || shop == null) return result(0, 0, "대상을 찾을 수 없습니다.");
                boolean toShop = "0".equals(p.get("cash_move_direction"));
                long amount = (long) num(p.get("deposit_amount"));
                int type = (int) num(p.get("deposit_type_cd"));
                if (num(str(toShop ? driver : shop, toShop ? "driver_point_amount" : "shop_cash_amount")) < amount) return result(0, 0, "적립금이 부족합니다.");
                cash(user, driver, true, toShop ? -amount : amount, type, p.getOrDefault("memo", ""), shop);
                cash(user, shop, false, toShop ? amount : -amount, type, p.getOrDefault("memo", ""), driver);
                return result(1, amount, "전송되었습니다.");
            }
            case "wca_TalkMessageCompanyToDriver_ObjSave2":
            case "wca_TalkMessageCompanyToShop_ObjSave2": {
                JsonObject m = new JsonObject();
                long id = list("TalkMessage").stream().mapToLong(o -> o.get("msg_id").getAsLong()).max().orElse(0) + 1;
                m.addProperty("msg_id", id);
                m.addProperty("nid", id);
                m.addProperty("msg_type", 1);                             // 0 received, else sent
                m.addProperty("target_type", proc.contains("ToDriver") ? 0 : 1);
                m.addProperty("target_id", (long) num(p.get("to_id")));
                m.addProperty("head", p.getOrDefault("message_head", ""));
                m.addProperty("body", p.getOrDefault("message_body", ""));
                m.addProperty("reg_prsn", str(user, "company_user_name"));
                m.addProperty("reg_date", now());
                list("TalkMessage").add(m);
                return result(1, id, "메세지를 전송하였습니다.");
            }
            case "wca_RecvMessageList": {                              // the conversation with one driver (msg_type 0) or shop (1)
                JsonArray found = new JsonArray();
                for (JsonObject m : list("TalkMessage"))
                    if (str(m, "target_id").equals(p.get("target_id")) && num(str(m, "target_type")) == num(p.get("msg_type"))) found.add(reply(m));
                JsonObject r = new JsonObject();
                r.add("list", found);
                return r;
            }
            case "wca_VAccount_NewAssignInfo": {                       // a free account to assign
                JsonArray found = new JsonArray();
                list("VAccount").stream().filter(a -> num(str(a, "assign_user_id")) == 0).findFirst().ifPresent(a -> found.add(reply(a)));
                JsonObject r = new JsonObject();
                r.add("list", found);
                return r;
            }
            case "wca_Shop_ChangeCompany": {
                JsonObject shop = find("Shop", "shop_id", p.getOrDefault("sel_shop_id", ""));
                if (shop == null || find("Company", "company_id", p.getOrDefault("new_company_id", "")) == null) return result(0, 0, "가맹점 또는 소속을 찾을 수 없습니다.");
                shop.addProperty("company_id", (long) num(p.get("new_company_id")));
                shop(shop);
                changed("Shop", shop.get("shop_id").getAsLong());
                return result(1, shop.get("shop_id").getAsLong(), "소속이 변경되었습니다.");
            }
            case "wca_ShopTel_ObjSave": {                              // the shop's numbers are sent in order from view_seq 0
                JsonObject shop = find("Shop", "shop_id", p.getOrDefault("shop_id", ""));
                if (shop == null) return result(0, 0, "가맹점을 찾을 수 없습니다.");
                if ("0".equals(p.get("view_seq"))) {
                    list("ShopTel").removeIf(o -> same(o.get("shop_id"), p.get("shop_id")));
                    shop.addProperty("tel_num", p.getOrDefault("tel_num", ""));
                }
                JsonObject tel = new JsonObject();
                p.forEach((k, v) -> tel.add(k, value(null, v)));
                tel.addProperty("tel_num", p.getOrDefault("tel_num", ""));
                list("ShopTel").add(tel);
                return result(1, (long) num(p.get("view_seq")), "");
            }
            case "wca_ShopDenyDriver_ObjSave": {                       // kept with the denied driver's details
                JsonObject driver = find("Driver", "driver_id", p.getOrDefault("deny_driver_id", ""));
                if (driver == null) return result(0, 0, "기사를 찾을 수 없습니다.");
                Map<String, String> deny = new LinkedHashMap<>(p);
                for (String f : List.of("driver_id", "driver_name", "driver_contact_num", "driver_device_num")) deny.put(f, str(driver, f));
                return generic(proc, deny);
            }
            case "wca_ShopDenyDriver_ObjDel": {                        // ret_val: the driver no longer denied
                JsonObject r = generic(proc, p);
                if (r.get("ret_cd").getAsInt() == 1) r.addProperty("ret_val", (long) num(p.get("deny_driver_id")));
                return r;
            }
            case "wca_CompanyStanardText_ObjSave": {                   // the company's texts are sent in order from view_seq 0
                if ("0".equals(p.get("view_seq"))) list("CompanyStanardText").removeIf(o -> same(o.get("company_id"), p.get("sel_company_id")));
                JsonObject text = new JsonObject();
                text.add("company_id", value(null, p.getOrDefault("sel_company_id", "0")));
                text.add("view_seq", value(null, p.getOrDefault("view_seq", "0")));
                text.addProperty("standard_text", p.getOrDefault("standard_text", ""));
                list("CompanyStanardText").add(text);
                return result(1, (long) num(p.get("view_seq")), "");
            }
            case "wca_CompanyStanardText_Copy": {                      // the target's texts become copies of the selected company's
                List<JsonObject> texts = list("CompanyStanardText");
                texts.removeIf(o -> same(o.get("company_id"), p.get("target_company_id")));
                for (JsonObject o : new ArrayList<>(texts))
                    if (same(o.get("company_id"), p.get("sel_company_id"))) {
                        JsonObject copy = o.deepCopy();
                        copy.add("company_id", value(null, p.getOrDefault("target_company_id", "0")));
                        texts.add(copy);
                    }
                return result(1, (long) num(p.get("target_company_id")), "복사되었습니다.");
            }
        }
        return generic(proc, p);
    }

    /** Kind and operation from the procedure's name, or from seed.json "procedures". */
    private JsonObject generic(String proc, Map<String, String> p) {
        String name = proc.replaceFirst("^wca_", "");
        String kind = name.contains("_") ? name.substring(0, name.lastIndexOf('_')) : name;
        String op = name.substring(name.lastIndexOf('_') + 1).replaceAll("\\d+$", "");
        JsonElement given = seed.getAsJsonObject("procedures").get(proc);
        Map<String, String> params = new LinkedHashMap<>();
        p.forEach((k, v) -> params.put(k.replaceFirst("^_", ""), v));             // "_x" names the field x
        if (given != null) {
            String[] spec = given.getAsString().split("\\?");
            kind = spec[0].substring(0, spec[0].indexOf('.'));
            op = spec[0].substring(spec[0].indexOf('.') + 1);
            if (spec.length > 1) StubServer.parseForm(spec[1], params);
            params.replaceAll((k, v) -> v.matches("\\{\\w+}") ? p.getOrDefault(v.substring(1, v.length() - 1), "") : v);   // {x}: the sent x
        } else if (op.matches("(?i).*list.*|Find")) op = "list";
        else if (op.matches("ObjLoad|ObjDetail|Get|Info|LocateGet|PointAmount")) op = "load";
        else if (op.matches("ObjDel|Delete|Del")) op = "delete";
        else if (op.matches("ObjSave|Save|Set|Charge|Move|ChangeCompany|ExtraFlagSet|Copy|ShareStateSet|SubObjLink|SubObjSave|ObjRead|StateChange")) op = "save";

        String key = seed.getAsJsonObject("keys").has(kind) ? seed.getAsJsonObject("keys").get(kind).getAsString()
                : kind.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase() + "_id";
        List<JsonObject> all = list(kind);
        switch (op) {
            case "list": {
                List<JsonObject> found = matching(all, params);
                found.sort(Comparator.comparing(o -> o.has(key) ? o.get(key).getAsString() : "0", (x, y) ->     // keys that are not numbers (a hex hash) as text
                        x.matches("-?\\d+(\\.\\d+)?") && y.matches("-?\\d+(\\.\\d+)?") ? Double.compare(num(x), num(y)) : x.compareTo(y)));
                int limit = (int) num(params.getOrDefault("limit_no", "0"));
                int page = (int) num(params.getOrDefault("page_no", "0"));
                if (page > 0) found = found.subList(Math.min(found.size(), (page - 1) * 50), Math.min(found.size(), page * 50));
                if (limit > 0 && found.size() > limit) found = found.subList(0, limit);
                JsonArray list = new JsonArray();
                for (JsonObject o : found) list.add(reply(o));
                JsonObject r = new JsonObject();
                r.add("list", list);
                return r;
            }
            case "load": {
                List<JsonObject> found = matching(all, params);
                return found.isEmpty() ? new JsonObject() : reply(found.get(0));
            }
            case "delete": {
                List<JsonObject> found = matching(all, params);
                if (found.isEmpty()) return result(0, 0, "대상을 찾을 수 없습니다.");
                all.removeAll(found);
                changed(kind, 0);
                return result(1, found.size(), "삭제되었습니다.");
            }
            case "save": {
                String sent = params.getOrDefault(key, "");
                boolean named = !sent.isEmpty() && !sent.equals("0");
                JsonObject target = named ? find(kind, key, sent) : null;
                if (!named && !params.containsKey(key)) {                      // settings kept per company, shop, ...
                    Map<String, String> ids = new LinkedHashMap<>();
                    params.forEach((k, v) -> { if (k.endsWith("_id") && all.stream().anyMatch(o -> o.has(k))) ids.put(k, v); });
                    List<JsonObject> found = ids.isEmpty() ? new ArrayList<>() : matching(all, ids);
                    if (!found.isEmpty()) target = found.get(0);
                }
                boolean isNew = target == null;
                if (isNew) {
                    target = new JsonObject();
                    long max = 0;
                    for (JsonObject o : all) if (o.has(key)) max = Math.max(max, (long) num(o.get(key).getAsString()));
                    target.add(key, named ? value(null, sent) : new JsonPrimitive(max + 1));
                    all.add(target);
                }
                for (Map.Entry<String, String> e : params.entrySet())
                    if (!e.getKey().equals(key)) target.add(e.getKey(), value(target.get(e.getKey()), e.getValue()));
                if (kind.equals("Order")) order(target, isNew);
                if (kind.equals("Driver")) driver(target);
                if (kind.equals("Shop")) shop(target);
                long id = target.has(key) ? (long) num(target.get(key).getAsString()) : 0;    // a row kept per pair of ids may have no own id
                changed(kind, id);
                return result(1, id, "저장되었습니다.");
            }
            default:
                return result(1, 0, "");
        }
    }

    /** Tells the consoles that a list changed: job 201 (data[0] 1 company, 2 driver, 3 shop) or a domain object notice. */
    private void changed(String kind, long id) {
        int list = List.of("Company", "Driver", "Shop").indexOf(kind) + 1;
        if (list > 0) m_server.sync.pushJobLog(201, id, list);
        if (kind.startsWith("CompanyOrder")) m_server.sync.pushDomainObjectChanged(kind);
    }

    /** Objects whose fields equal the given parameters; 0, -1 and empty mean "any", last_X means X above it,
     *  a date X means X_ticks after it, search_key any field containing it. */
    private List<JsonObject> matching(List<JsonObject> all, Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        next:
        for (JsonObject o : all) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                String v = e.getValue();
                if (v == null || v.isEmpty() || v.equals("0") || v.equals("-1")) continue;
                if (e.getKey().equals("search_key") || e.getKey().equals("keyword")) {
                    boolean any = false;
                    for (Map.Entry<String, JsonElement> f : o.entrySet()) any |= f.getValue().isJsonPrimitive() && f.getValue().getAsString().contains(v);
                    if (!any) continue next;
                } else if (!o.has(e.getKey()) && o.has(e.getKey() + "_ticks")) {      // upd_datetime: changed since then
                    if (o.get(e.getKey() + "_ticks").getAsLong() * 1000 <= millis(v)) continue next;
                } else if (e.getKey().startsWith("last_") && o.has(e.getKey().substring(5))) {
                    if (o.get(e.getKey().substring(5)).getAsDouble() <= num(v)) continue next;
                } else if (o.has(e.getKey()) && !same(o.get(e.getKey()), v)) continue next;
            }
            found.add(o);
        }
        return found;
    }

    private static boolean same(JsonElement stored, String v) {
        if (stored == null || stored.isJsonNull()) return false;
        if (!stored.isJsonPrimitive()) return false;
        JsonPrimitive p = stored.getAsJsonPrimitive();
        if (p.isNumber()) return v.matches("-?\\d+(\\.\\d+)?") && p.getAsDouble() == Double.parseDouble(v);
        if (p.isBoolean()) return String.valueOf(p.getAsBoolean()).equalsIgnoreCase(v) || (p.getAsBoolean() ? "1" : "0").equals(v);
        return p.getAsString().equals(v) || (!v.matches("-?\\d+") && p.getAsString().contains(v));
    }

    /** A sent value, typed like the stored one (or as a number when it reads as one). */
    private static JsonElement value(JsonElement old, String v) {
        boolean number = v.matches("-?(0|[1-9]\\d{0,17})(\\.\\d+)?");
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) return new JsonPrimitive(v.equals("1") || v.equalsIgnoreCase("true"));
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() && v.isEmpty()) return new JsonPrimitive(0);   // a number column takes '' as 0
        if ((old == null || old.isJsonNull() || old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) && number)
            return v.contains(".") ? new JsonPrimitive(Double.parseDouble(v)) : new JsonPrimitive(Long.parseLong(v));
        return new JsonPrimitive(v);
    }

    /** An object as sent: no password or stand-in bookkeeping, plus the short names seed.json "aliases" gives. */
    private JsonObject reply(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("login_pw");
        for (String k : o.keySet()) if (k.startsWith("_")) r.remove(k);
        for (Map.Entry<String, JsonElement> a : seed.getAsJsonObject("aliases").entrySet())
            if (o.has(a.getValue().getAsString())) r.add(a.getKey(), o.get(a.getValue().getAsString()));
        return r;
    }

    private JsonObject login(Map<String, String> p, String loginKey, boolean secret) {
        JsonObject reply = new JsonObject();
        reply.addProperty("login_unique_key", "");
        reply.addProperty("login_encrypt_key", 0);
        JsonObject app = seed.getAsJsonObject("app_info");
        JsonObject user = find("CompanyUser", "login_id", p.getOrDefault("login_id", ""));
        String msg = null;
        if (!secret || StubServer.b64decode(loginKey).isEmpty()) msg = "휴대폰 번호를 확인할 수 없습니다.";
        else if (num(p.getOrDefault("app_version", "0")) < app.get("app_version").getAsInt() && app.get("is_allow_low_version").getAsInt() != 1)
            msg = "새 버전으로 업데이트 후 이용해 주세요.";
        else if (!registered("app_cert", p.get("cert")) || !registered("app_hash", p.get("hash")))
            msg = "인증되지 않은 앱입니다.";
        else if (user == null) msg = "등록되지 않은 아이디입니다.";
        else if (user.has("_failures") && user.get("_failures").getAsInt() >= 5) reply.addProperty("login_encrypt_key", 31);
        else if (!str(user, "login_pw").equals(p.get("login_pw"))) {
            user.addProperty("_failures", user.has("_failures") ? user.get("_failures").getAsInt() + 1 : 1);
            msg = "비밀번호가 일치하지 않습니다.";
        } else if (!digits(str(user, "contact_num")).equals(digits(StubServer.b64decode(loginKey))))
            msg = "등록된 휴대폰 번호와 일치하지 않습니다.";
        if (msg != null || reply.get("login_encrypt_key").getAsInt() == 31) {
            reply.addProperty("result_msg", msg == null ? "계정이 잠겼습니다." : msg);
            return reply;
        }
        user.remove("_failures");
        JsonObject company = find("Company", "company_id", user.get("company_id"));
        if (company != null) for (Map.Entry<String, JsonElement> e : company.entrySet()) reply.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : reply(user).entrySet()) reply.add(e.getKey(), e.getValue());
        if (company != null) {
            reply.add("sel_company_id", company.get("company_id"));
            reply.add("sel_company_name", company.get("company_name"));
            reply.add("sel_company_level_cd", company.get("company_level_cd"));
            JsonObject parent = find("Company", "company_id", str(company, "company_parent_id"));    // what the parent company allows
            reply.addProperty("parent_company_config_flag", parent == null ? 0 : (long) num(str(parent, "company_config_flag")));
        }
        int encryptKey = user.get("login_encrypt_key").getAsInt();
        if (encryptKey == 51 && user.has("_verified")) encryptKey = 1;                  // identity checked since
        String key = UUID.randomUUID().toString().replace("-", "");
        reply.addProperty("login_unique_key", key);
        reply.addProperty("login_encrypt_key", encryptKey);
        reply.addProperty("sync_server_ip", "localhost");
        reply.addProperty("sync_server_port", m_server.sync.port());
        reply.addProperty("result_msg", "");
        user.remove("_certified");
        if (encryptKey == 11) {
            user.addProperty("_certified", false);
            textCode(digits(str(user, "contact_num")));
        }
        sessions.put(key, user);
        return reply;
    }

    /** Whether the app's signature or package hash is the one registered in seed.json (none registered: any). */
    private boolean registered(String what, String sent) {
        String known = seed.get(what).getAsString();
        return known.isEmpty() || known.equals(sent == null ? "" : sent.trim());
    }

    private void textCode(String phone) {
        String code = String.format("%06d", m_random.nextInt(1000000));
        sms.put(phone, code);
        smsSent.put(phone, System.currentTimeMillis());
        System.out.println("[stand-in SMS to " + phone + "] 인증번호 [" + code + "]");
    }

    /** Fills what the server adds to a saved order, and sends it out on the socket. */
    private void order(JsonObject o, boolean isNew) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject shop = find("Shop", "shop_id", o.has("shop_id") ? o.get("shop_id") : "");
        JsonObject company = find("Company", "company_id", o.has("company_id") ? o.get("company_id") : shop != null ? shop.get("company_id") : "");
        if (isNew) {
            o.addProperty("order_biz_date", Integer.parseInt(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)));
            o.addProperty("order_num", String.format("%04d", o.get("order_id").getAsLong() % 10000));
            if (!o.has("state_cd")) o.addProperty("state_cd", 2);
            o.addProperty("date_1_ticks", now);
            o.addProperty("date_2_ticks", now);
        }
        if (shop != null) o.add("shop_name", shop.get("shop_name"));
        if (company != null) {
            o.add("company_id", company.get("company_id"));
            o.add("company_name", company.get("company_name"));
            for (int i = 0; i <= 4; i++) o.add("company_company_level_" + i + "_id", company.get("company_level_" + i + "_id"));
            o.add("company_company_parent_id", company.get("company_parent_id"));
        }
        o.addProperty("upd_datetime_ticks", now);
        m_server.sync.pushOrderAdd(o);
    }

    /** Fills what the server keeps with a saved shop: its company's name and levels. */
    private void shop(JsonObject s) {
        JsonObject company = find("Company", "company_id", str(s, "company_id"));
        if (company != null) for (String f : List.of("company_name", "company_level_0_id", "company_level_1_id", "company_level_2_id", "company_level_3_id", "company_level_4_id", "company_parent_id"))
            s.add(f, company.get(f));
    }

    /** Fills what the server keeps with a saved driver: its company's name and levels, and a new driver's state and balance. */
    private void driver(JsonObject d) {
        JsonObject company = find("Company", "company_id", str(d, "company_id"));
        if (company != null) for (String f : List.of("company_name", "company_level_0_id", "company_level_1_id", "company_level_2_id", "company_level_3_id", "company_level_4_id", "company_parent_id"))
            d.add(f, company.get(f));
        if (d.has("driver_name_verified")) d.addProperty("driver_name_verified", List.of("1", "true").contains(str(d, "driver_name_verified")));
        for (String f : List.of("is_login", "working_state_cd", "driver_point_amount")) if (!d.has(f)) d.addProperty(f, 0);
    }

    /** One entry in a driver's or shop's cash ledger, and its new balance; other: the counterparty of a move. */
    private void cash(JsonObject user, JsonObject target, boolean isDriver, long amount, int type, String memo, JsonObject other) {
        List<String> fields = isDriver ? List.of("driver_point_amount") : List.of("shop_cash_amount", "point_amount", "shop_point_amount");
        long balance = (long) num(str(target, fields.get(0))) + amount;
        for (String f : fields) if (target.has(f)) target.addProperty(f, balance);
        List<JsonObject> ledger = list(isDriver ? "DriverCashPoint" : "ShopCashPoint");
        JsonObject e = new JsonObject();
        e.addProperty("nid", ledger.stream().mapToLong(o -> o.get("nid").getAsLong()).max().orElse(0) + 1);
        e.add(isDriver ? "driver_id" : "shop_id", target.get(isDriver ? "driver_id" : "shop_id"));
        e.add("user_id", target.get(isDriver ? "driver_id" : "shop_id"));
        e.addProperty("user_name", str(target, isDriver ? "driver_name" : "shop_name"));
        e.addProperty("company_name", str(target, "company_name"));
        e.addProperty("deposit_type_cd", type);
        JsonObject code = find("CommonCode", "key", type);
        e.addProperty("deposit_type_name", code == null ? "" : str(code, "value"));
        e.addProperty("deposit_amount", amount);
        e.addProperty("new_amount", balance);
        e.addProperty("memo", memo);
        if (other != null) {
            e.addProperty("counterparty_type", isDriver ? "SHP" : "DRV");
            e.add("counterparty_id", other.get(isDriver ? "shop_id" : "driver_id"));
            e.addProperty("counterpaty_name", str(other, isDriver ? "shop_name" : "driver_name"));
        }
        e.addProperty("reg_person_name", str(user, "company_user_name"));
        e.addProperty("reg_datetime", now());
        ledger.add(e);
        changed(isDriver ? "Driver" : "Shop", target.get(isDriver ? "driver_id" : "shop_id").getAsLong());
    }

    static String now() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()); }

    private JsonObject orderStateChange(Map<String, String> p) {
        JsonObject order = find("Order", "order_id", p.getOrDefault("order_id", ""));
        if (order == null) return stateReply(0, "주문을 찾을 수 없습니다.", 0, 0, 0, 0, 0);
        int old = order.get("state_cd").getAsInt();
        if (old != (int) num(p.getOrDefault("req_old_state_cd", "-1")))
            return stateReply(0, "주문 상태가 이미 변경되었습니다. 다시 확인해 주세요.", order.get("order_id").getAsLong(), old, old, 0, 0);
        int newState = (int) num(p.getOrDefault("req_new_state_cd", "0"));
        int extra = (int) num(p.getOrDefault("extra_data_int", "0"));
        if (newState == 7) {
            order.addProperty("cancel_type_code", extra);
            order.addProperty("cancel_reason", p.getOrDefault("extra_data_var", ""));
        }
        int oldDriver = order.has("driver_id") ? order.get("driver_id").getAsInt() : 0;
        changeOrderState(order.get("order_id").getAsLong(), newState, newState == 4 || newState == 3 ? extra : -1);
        return stateReply(1, "", order.get("order_id").getAsLong(), old, newState, oldDriver, order.has("driver_id") ? order.get("driver_id").getAsInt() : 0);
    }

    private static JsonObject stateReply(int code, String msg, long orderId, int oldState, int newState, int oldDriver, int newDriver) {
        JsonObject r = result(code, orderId, msg);
        r.addProperty("order_id", orderId);
        r.addProperty("old_state_cd", oldState);
        r.addProperty("new_state_cd", newState);
        r.addProperty("old_driver_id", oldDriver);
        r.addProperty("new_driver_id", newDriver);
        return r;
    }

    /** Sets an order's state (and driver, when driverId >= 0) and pushes PK_ORDER_STATE_CHANGE. */
    public synchronized void changeOrderState(long orderId, int newState, int driverId) {
        JsonObject order = find("Order", "order_id", orderId);
        if (order == null) throw new IllegalArgumentException("no order " + orderId);
        long now = System.currentTimeMillis() / 1000;
        int old = order.get("state_cd").getAsInt();
        int oldDriver = order.has("driver_id") ? order.get("driver_id").getAsInt() : 0;
        if (driverId >= 0) {
            JsonObject driver = find("Driver", "driver_id", driverId);
            order.addProperty("driver_id", driverId);
            order.addProperty("driver_name", driver == null ? "" : str(driver, "driver_name"));
            order.addProperty("driver_contact_num", driver == null ? "" : str(driver, "driver_contact_num"));
            order.addProperty("driver_company_id", driver == null ? 0 : driver.get("company_id").getAsInt());
            order.addProperty("driver_company_name", driver == null ? "" : str(driver, "company_name"));
        }
        order.addProperty("state_cd", newState);
        if (newState >= 1 && newState <= 7 && !(newState == 2 && old >= 2)) order.addProperty("date_" + newState + "_ticks", now);
        order.addProperty("upd_datetime_ticks", now);
        m_server.sync.pushOrderStateChange(order, old, oldDriver, now);
    }

    private JsonObject cost(JsonObject shop, double lat1, double lon1, double lat2, double lon2) {
        JsonObject c = seed.getAsJsonObject("cost");
        JsonObject r = new JsonObject();
        if (shop == null) {
            r.addProperty("cost_info_message", "상점을 선택해 주세요.");
            return r;
        }
        int meters = (int) distance(lat1, lon1, lat2, lon2);
        int extraKm = Math.max(0, (meters - c.get("base_meters").getAsInt() + 999) / 1000);
        int cost = c.get("base_cost").getAsInt() + extraKm * c.get("cost_per_km").getAsInt();
        r.addProperty("cost_info_message", "기본 " + c.get("base_cost").getAsInt() + "원 + " + extraKm + "km");
        r.addProperty("delivery_cost", cost);
        r.addProperty("delivery_distance", meters);
        r.addProperty("delivery_cost_tax_amount", cost / 11);
        r.addProperty("delivery_ratio_distance", meters);
        r.addProperty("margin_cost", 0);
        r.addProperty("margin_vat", 0);
        return r;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The geo search over the seeded addresses: by address text, by keyword, or the nearest to a point. */
    synchronized JsonObject geoSearch(String searchType, JsonObject request) {
        JsonArray found = new JsonArray();
        String address = str(request, "Address").replace(" ", ""), keyword = str(request, "Keyword").replace(" ", "");
        double lat = request.has("Latitude") ? request.get("Latitude").getAsDouble() : 0, lon = request.has("Longitude") ? request.get("Longitude").getAsDouble() : 0;
        JsonObject nearest = null;
        for (JsonObject a : list("Address")) {
            String text = (str(a, "Address") + "|" + str(a, "RoadAddress")).replace(" ", "");
            if (searchType.equals("Address") && !address.isEmpty() && text.contains(address)) found.add(a);
            if (searchType.equals("Keyword") && !keyword.isEmpty() && (str(a, "Name").replace(" ", "") + "|" + text).contains(keyword)) found.add(a);
            if (nearest == null || distance(lat, lon, a.get("Latitude").getAsDouble(), a.get("Longitude").getAsDouble())
                    < distance(lat, lon, nearest.get("Latitude").getAsDouble(), nearest.get("Longitude").getAsDouble())) nearest = a;
        }
        if ((searchType.equals("Coord") || searchType.equals("TransCoord")) && nearest != null) found.add(nearest);
        JsonObject r = new JsonObject();
        r.add("RequestData", request);
        r.add("ResultList", found);
        return r;
    }

    /** The identity check (sign-in service): a request for a known person (seed "Person"), then its state. */
    synchronized JsonObject identity(String channel, String op, JsonObject request) {
        JsonObject r = new JsonObject();
        r.addProperty("resultCode", "0000");
        r.addProperty("resultMessage", "");
        if (op.equals("identityRequest")) {
            JsonObject person = find("Person", "phone", digits(str(request, "receiverHP")));
            if (person == null || !str(person, "name").equals(str(request, "receiverName")) || !str(person, "birthday").equals(str(request, "receiverBirthday"))) {
                r.addProperty("resultCode", "1001");
                r.addProperty("resultMessage", "본인 정보가 일치하지 않습니다.");
                return r;
            }
            String receipt = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            request.addProperty("channel", channel);
            m_receipts.put(receipt, request);
            String telco = str(request, "telcoType");
            String scheme = channel.equals("kakao") ? "kakaotalk://" : channel.equals("naver") ? "naversearchapp://"
                    : telco.equals("SKT") ? "tauthlink://" : telco.equals("KT") ? "ktpasslink20://" : "upluscorporation://";
            r.addProperty("receiptID", receipt);
            r.addProperty("scheme", scheme + "identity?receiptID=" + receipt);
            return r;
        }
        JsonObject pending = m_receipts.get(str(request, "receiptID"));
        r.addProperty("receiptID", str(request, "receiptID"));
        if (pending == null || !pending.get("receiverUserId").equals(request.get("receiverUserId"))) {
            r.addProperty("resultCode", "1002");
            r.addProperty("resultMessage", "접수 정보를 찾을 수 없습니다.");
            return r;
        }
        r.addProperty("state", identityState);
        if (identityState == 1) {
            JsonObject user = find("CompanyUser", "company_user_id", pending.get("receiverUserId"));
            if (user != null && str(user, "receiver_type_code").equals(str(pending, "receiverTypeCode"))) user.addProperty("_verified", true);
            m_receipts.remove(str(request, "receiptID"));
        }
        return r;
    }

    /** The virtual-account service: assign (tr_cd 00101000 with a user), release (no user) or delete (00201000). */
    synchronized JsonObject vaccount(Map<String, String> form) {
        String number = form.getOrDefault("vacct_account", form.getOrDefault("org_cno", ""));
        JsonObject account = find("VAccount", "vaccount_num", number);
        if (account == null || number.isEmpty()) return StubServer.vaccountResult("1001", "가상계좌를 찾을 수 없습니다.");
        if ("00201000".equals(form.get("tr_cd"))) list("VAccount").remove(account);
        else {
            account.add("assign_user_type_cd", value(account.get("assign_user_type_cd"), form.getOrDefault("assign_user_type_cd", "")));
            account.add("assign_user_id", value(account.get("assign_user_id"), form.getOrDefault("assign_user_id", "0").isEmpty() ? "0" : form.get("assign_user_id")));
            account.addProperty("assign_user_name", form.getOrDefault("assign_user_name", ""));
            account.addProperty("assign_user_use_purpose", form.getOrDefault("assign_user_use_purpose", ""));
        }
        return StubServer.vaccountResult("0000", "정상 처리되었습니다.");
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** A "yyyy-MM-dd HH:mm:ss.SSS" time in this JVM's zone (the device's), as epoch milliseconds. */
    static long millis(String v) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(v).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Digits of a phone number, +82 written as a leading 0. */
    static String digits(String phone) {
        String d = phone.replaceAll("\\D", "");
        return d.startsWith("82") && d.length() > 10 ? "0" + d.substring(2) : d;
    }
}
