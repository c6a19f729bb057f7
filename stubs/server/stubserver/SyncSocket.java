// Stand-in for the dispatch back end's live-push server: a TLS socket with 8-byte little-endian
// frames (u16 0xF31D, u16 0xAD71, u16 cmd, u16 body length; body <= 4096). It answers PK_LOGIN_REQ
// (1001) with PK_LOGIN_RES (1002) and PK_ALIVE (7001) in kind, and pushes PK_ORDER_ADD (1201),
// PK_ORDER_STATE_CHANGE (1203), PK_JOBLOG (1101), PK_SHUTDOWN (9001) and DomainObjectChangedNotify
// (8001) to every logged-in connection. Bodies are written here in the order the app's readers
// (protocol/ProtocolCompanyUserApp) read them. drop() cuts the connections as a lost network does
// (TCP reset, no TLS close); while down is set, new connections are reset before the handshake.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class SyncSocket {
    public static final int LOGIN_REQ = 1001, LOGIN_RES = 1002, JOBLOG = 1101, ORDER_ADD = 1201, ORDER_STATE_CHANGE = 1203,
            ALIVE = 7001, DOMAIN_OBJECT_CHANGED = 8001, SHUTDOWN = 9001;

    // Field order of the pushed bodies: type letter (L i64, I i32, D double, S string) and field name.
    static final String ORDER_ADD_FIELDS = "Lorder_id Iorder_biz_date Sorder_num Iorder_type_cd Iorder_flag Loriginal_order_id Lbind_order_id Icall_flag Lcall_datetime_ticks Scaller_line Scaller_id Icompany_id Scompany_name Icompany_company_level_0_id Icompany_company_level_1_id Icompany_company_level_2_id Icompany_company_level_3_id Icompany_company_level_4_id Icompany_company_parent_id Ireg_user_id Sreg_user_login_id Istate_cd Istate_flag Ldate_1_ticks Ldate_2_ticks Ldate_3_ticks Ldate_4_ticks Ldate_5_ticks Ldate_6_ticks Ldate_7_ticks Smemo Scancel_user_login_id Icancel_type_code Scancel_reason Iextra_int_data Sextra_var_data Iextra_flag Sextern_code Ireq_locate_level_0_code Ireq_locate_level_1_code Ireq_locate_level_2_code Ireq_locate_level_3_code Dreq_locate_crypt_x Dreq_locate_crypt_y Sreq_locate_name Sreq_locate_address Sreq_locate_alternative_address Sreq_person_name Sreq_person_tel_num Idpt_locate_level_0_code Idpt_locate_level_1_code Idpt_locate_level_2_code Idpt_locate_level_3_code Ddpt_locate_crypt_x Ddpt_locate_crypt_y Sdpt_locate_name Sdpt_locate_address Sdpt_locate_alternative_address Sdpt_locate_pre Sdpt_locate_tail Sdpt_locate_memo Sdpt_person_name Sdpt_person_tel_num Sdpt_person_memo Iarv_locate_level_0_code Iarv_locate_level_1_code Iarv_locate_level_2_code Iarv_locate_level_3_code Darv_locate_crypt_x Darv_locate_crypt_y Sarv_locate_name Sarv_locate_address Sarv_locate_alternative_address Sarv_locate_memo Sarv_person_name Sarv_person_tel_num Sarv_person_memo Ilocate_route_count Ilocate_distance Ishop_id Sshop_name Ishop_type_cd Ishop_cost Ishop_cost_tax_amount Ishop_cost_pay_type_cd Ishop_cost_pay_step Ishop_use_point Ishop_cost_company_support_amount Ishop_order_fee Ishop_request_option Ishop_request_time Sshop_request_memo Icustomer_id Scustomer_name Icustomer_type_cd Scustomer_tel_num Icustomer_cost Icustomer_additional_cost Icustomer_additional_cost_flag Scustomer_additional_cost_memo Icustomer_cost_tax_amount Ioriginal_customer_pay_type_cd Icustomer_pay_type_cd Scustomer_pay_type_memo Icustomer_pay_step Scustomer_pay_step_memo Icustomer_use_point Icustomer_request_option Icustomer_request_option_flag Icustomer_request_date Icustomer_request_time Scustomer_request_memo Idriver_id Sdriver_name Sdriver_num Idriver_company_level_1_id Idriver_company_level_2_id Idriver_company_level_3_id Idriver_company_level_4_id Idriver_company_parent_id Idriver_company_id Idriver_order_fee Idriver_shop_cost_discount_amount Idriver_order_flag Sdriver_memo Sdriver_contact_num Sdriver_device_num Sdriver_company_name Iobtain_company_id Sobtain_company_name Iobtain_company_level_1_id Iobtain_company_level_2_id Iobtain_company_level_3_id Iobtain_company_level_4_id Iobtain_company_parent_id Iobtain_company_price Iobtain_company_order_fee Iobtain_company_order_flag Imessage_type_cd Imessage_flag Smessage_0 Smessage_1 Smessage_memo Ipicture_type_cd Ipicture_flag Spicture_text Spicture_url Ireserved_field_int_0 Ireserved_field_int_1 Ireserved_field_int_2 Sreserved_field_str_0 Lupd_datetime_ticks Ibrand_company_id Sbrand_company_name Sextern_data_string Iextra_cost Iweekday_extra_cost Itime_extra_cost Iweather_extra_cost Isomething_extra_cost Ipickup_extra_cost Imargin_cost Imargin_vat Ibasic_cost Iadded_cost Icustomer_taxfree_cost Idriver_penalty_amount Icompany_config_flag";
    static final String STATE_CHANGE_FIELDS = "Lorder_id Icompany_level_0_id Icompany_level_1_id Icompany_level_2_id Icompany_level_3_id Icompany_level_4_id Icompany_parent_id Icompany_id Ishop_id Iold_state_cd Inew_state_cd Iold_state_flag Inew_state_flag Iold_driver_id Inew_driver_id Snew_driver_name Idriver_company_level_1_id Idriver_company_level_2_id Idriver_company_level_3_id Idriver_company_level_4_id Idriver_company_parent_id Idriver_company_id Sdriver_company_name Iobtain_company_id Sobtain_company_name Iobtain_company_level_1_id Iobtain_company_level_2_id Iobtain_company_level_3_id Iobtain_company_level_4_id Iobtain_company_parent_id Iobtain_company_price Iobtain_company_order_fee Iobtain_company_order_flag Sobtain_company_order_extern_code Lchange_datetime_ticks Ichange_extra_int_data Schange_extra_var_data Schange_user_login_id Lupd_datetime_ticks Ibrand_company_id Sbrand_company_name Ishop_request_time Ishop_cost Iextra_cost Iweekday_extra_cost Itime_extra_cost Iweather_extra_cost Isomething_extra_cost Iorder_type_cd Ipickup_extra_cost Imargin_cost Imargin_vat Ibasic_cost Iadded_cost Idriver_order_flag Idriver_penalty_amount Icompany_config_flag";
    static final String JOBLOG_FIELDS = "Ljob_id Ijob_target Ijob_type Icompany_level_0_id Icompany_level_1_id Icompany_level_2_id Icompany_level_3_id Icompany_level_4_id Icompany_parent_id Icompany_id Ishop_id Ldata_key Idata_0 Idata_1 Idata_2 Idata_3 Idata_4 Idata_5 Idata_6 Idata_7 Idata_8 Idata_9";

    /** Every frame received, in order: command and body (tests read it). */
    public final List<Map.Entry<Integer, byte[]>> received = new CopyOnWriteArrayList<>();

    /** While true the server can't be reached: each new connection is reset before the TLS handshake. */
    public volatile boolean down = false;

    private final StubServer m_server;
    private final ServerSocket m_listener;
    private final Map<Socket, String> m_logged_in = new ConcurrentHashMap<>();
    private final Map<Socket, Socket> m_tcp = new ConcurrentHashMap<>();      // TLS connection -> its TCP socket
    private long m_job_id = 0;

    SyncSocket(StubServer server, SSLContext tls) throws IOException {
        m_server = server;
        // bound where the login reply's host name "localhost" resolves; TLS is layered on each TCP connection
        m_listener = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
        StubServer.daemon(() -> {
            while (true) {
                Socket tcp = m_listener.accept();
                if (down) { reset(tcp); continue; }
                SSLSocket s = (SSLSocket) tls.getSocketFactory().createSocket(tcp, "localhost", tcp.getPort(), true);
                s.setUseClientMode(false);
                m_tcp.put(s, tcp);
                StubServer.daemon(() -> serve(s));
            }
        });
    }

    /** Cuts every connection as a lost network does: the TCP connection is reset, with no TLS close. */
    public void drop() { for (Socket tcp : m_tcp.values()) reset(tcp); }

    private static void reset(Socket tcp) {
        try {
            tcp.setSoLinger(true, 0);
            tcp.close();
        } catch (IOException ignored) { }
    }

    public int port() { return m_listener.getLocalPort(); }

    /** Number of connections whose PK_LOGIN_REQ was accepted and that are still open. */
    public int loggedIn() { return m_logged_in.size(); }

    private void serve(Socket s) throws IOException {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            while (true) {
                byte[] head = in.readNBytes(8);
                if (head.length < 8) return;
                ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
                if (h.getShort() != (short) 0xF31D) continue;                 // the app resyncs on this marker too
                h.getShort();
                int cmd = h.getShort() & 0xFFFF;
                byte[] body = in.readNBytes(h.getShort() & 0xFFFF);
                received.add(Map.entry(cmd, body));
                ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                if (cmd == LOGIN_REQ) {
                    byte[] key = new byte[b.getInt()];
                    b.get(key);
                    boolean ok = m_server.store.isLoginKey(new String(key, StandardCharsets.UTF_8));
                    if (ok) m_logged_in.put(socket, new String(key, StandardCharsets.UTF_8));
                    send(socket, LOGIN_RES, new Body().i(ok ? 1 : 0).s(ok ? "" : "접속 실패").s(ok ? "" : "로그인 정보가 올바르지 않습니다."));
                } else if (cmd == ALIVE) {
                    send(socket, ALIVE, new Body().i(b.getInt()).i(b.getInt()));
                }
            }
        } finally {
            m_logged_in.remove(s);
            m_tcp.remove(s);
        }
    }

    private void send(Socket socket, int cmd, Body body) throws IOException {
        byte[] data = body.out.toByteArray();
        if (data.length > 4096) throw new IOException("body over 4096 bytes");
        ByteBuffer frame = ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        frame.putShort((short) 0xF31D).putShort((short) 0xAD71).putShort((short) cmd).putShort((short) data.length).put(data);
        OutputStream out = socket.getOutputStream();
        synchronized (socket) {
            out.write(frame.array());                                      // one write: one TLS record
            out.flush();
        }
    }

    private void broadcast(int cmd, Body body) {
        for (Socket s : m_logged_in.keySet()) {
            try {
                send(s, cmd, body);
            } catch (IOException e) {
                m_logged_in.remove(s);
            }
        }
    }

    void pushOrderAdd(JsonObject order) { broadcast(ORDER_ADD, new Body().fields(ORDER_ADD_FIELDS, order)); }

    void pushOrderStateChange(JsonObject order, int oldState, int oldDriver, long when) {
        JsonObject o = order.deepCopy();
        for (int i = 0; i <= 4; i++) o.add("company_level_" + i + "_id", order.get("company_company_level_" + i + "_id"));
        o.add("company_parent_id", order.get("company_company_parent_id"));
        o.addProperty("old_state_cd", oldState);
        o.add("new_state_cd", order.get("state_cd"));
        o.addProperty("old_driver_id", oldDriver);
        o.add("new_driver_id", order.get("driver_id"));
        o.add("new_driver_name", order.get("driver_name"));
        o.addProperty("change_datetime_ticks", when);
        broadcast(ORDER_STATE_CHANGE, new Body().fields(STATE_CHANGE_FIELDS, o));
    }

    void pushJobLog(int jobType, long dataKey, int... data) {
        JsonObject o = new JsonObject();
        o.addProperty("job_id", ++m_job_id);
        o.addProperty("job_type", jobType);
        o.addProperty("data_key", dataKey);
        for (int i = 0; i < data.length && i < 10; i++) o.addProperty("data_" + i, data[i]);
        broadcast(JOBLOG, new Body().fields(JOBLOG_FIELDS, o));
    }

    void pushShutdown(String loginKey, String head, String body) { broadcast(SHUTDOWN, new Body().s(loginKey).s(head).s(body)); }

    void pushDomainObjectChanged(String name) { broadcast(DOMAIN_OBJECT_CHANGED, new Body().s(name)); }

    /** A little-endian body: i32, i64, double, and strings as i32 byte length + UTF-8. */
    static class Body {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        private Body put(ByteBuffer b) { out.write(b.array(), 0, b.position()); return this; }
        Body i(int v) { return put(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v)); }
        Body l(long v) { return put(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(v)); }
        Body d(double v) { return put(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(v)); }
        Body s(String v) {
            byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
            i(bytes.length);
            out.write(bytes, 0, bytes.length);
            return this;
        }

        /** The fields of a spec ("Lorder_id Iorder_biz_date ...") from a JSON object; missing ones are 0 or "". */
        Body fields(String spec, JsonObject o) {
            for (String f : spec.split(" ")) {
                JsonElement v = o.get(f.substring(1));
                String text = v == null || v.isJsonNull() ? "" : v.getAsString();
                double n = text.equals("true") ? 1 : Store.num(text);
                switch (f.charAt(0)) {
                    case 'L': l((long) n); break;
                    case 'I': i((int) n); break;
                    case 'D': d(n); break;
                    default: s(text);
                }
            }
            return this;
        }
    }
}
