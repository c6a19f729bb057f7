/*
 * Checks the push socket's wire format and the authority bits, all in one JVM. Packets are built
 * into frames by frame(), compared byte for byte against the expected header, and parsed back from
 * offset 8, just past the header. A TLS server on a local port feeds SocketConnection a stream
 * with leading noise, and the ISocketEvent callbacks record what it hands on. Last, ModelAuthority
 * is fed Base64 data and mask strings and asked about single bits.
 */
package melneren.companyuser.mobileapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import melneren.companyuser.mobileapp.event.ISocketEvent;
import melneren.companyuser.mobileapp.manager.SocketConnection;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.protocol.NETHEAD;
import melneren.companyuser.mobileapp.protocol.PK_BASE;
import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

/** The push socket's framing (NETHEAD, the packets, TsUtil's little-endian fields, SocketConnection's resync) and ModelAuthority's bits. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    /**
     * Resets before preparing, so each test starts from a fresh device; the socket test needs
     * prepare for its certificate.
     */
    @Before
    public void device() {
        Device.reset();
        Device.prepare();
    }

    /**
     * makeNetBuffer returns how many bytes it wrote into the 4096-byte scratch buffer, and copyOf
     * trims the result to that length, so a packet must fit in 4096 bytes.
     */
    private static byte[] frame(PK_BASE packet) {
        byte[] buf = new byte[4096];
        return Arrays.copyOf(buf, packet.makeNetBuffer(buf));
    }

    /** Header: marker F31D, key AD71, command, body length, each a little-endian short; bodies read back as written. */
    @Test
    public void packetsAndFields() {
        byte[] req = frame(new ProtocolCompanyUserApp.PK_LOGIN_REQ("키abc"));
        // Each field is low byte first: 1D F3 is F31D and E9 03 is 1001. The body is a 4-byte
        // length, 6 0 0 0, then the string's 6 bytes: 3 for 키 and 3 for abc, giving 10.
        assertArrayEquals(new byte[]{0x1D, (byte) 0xF3, 0x71, (byte) 0xAD, (byte) 0xE9, 0x03, 10, 0, 6, 0, 0, 0}, Arrays.copyOf(req, 12));
        // 8 header bytes plus a 10-byte body.
        assertEquals(18, req.length);                                    // the string's length counts UTF-8 bytes
        NETHEAD head = new NETHEAD();
        head.parsingBuffer(req, 0);
        // The marker read as a signed short: 0xF31D is 62237, and 62237 - 65536 = -3299.
        assertEquals(-3299, head.data_soh);
        assertEquals(1001, head.data_cmd);
        assertEquals(10, head.data_len);
        // The one-element array is the read position, starting just past the header.
        assertEquals("키abc", TsUtil.readStringFromBinary(req, new int[]{8}));

        ProtocolCompanyUserApp.PK_LOGIN_RES sent = new ProtocolCompanyUserApp.PK_LOGIN_RES(), got = new ProtocolCompanyUserApp.PK_LOGIN_RES();
        sent.m_result_value = 1;
        sent.m_msg_head = "접속";
        sent.m_msg_body = "완료";
        // Offset 8 skips the header, so only the body is parsed.
        got.parsingNetBuffer(frame(sent), 8);
        assertEquals(1, got.m_result_value);
        assertEquals("접속", got.m_msg_head);
        assertEquals("완료", got.m_msg_body);

        ProtocolCompanyUserApp.PK_ALIVE alive = new ProtocolCompanyUserApp.PK_ALIVE();
        // Negative values and the int minimum check that sign bits survive the byte split.
        alive.parsingNetBuffer(frame(new ProtocolCompanyUserApp.PK_ALIVE(-2, Integer.MIN_VALUE)), 8);
        assertEquals(-2, alive.m_data_0);
        assertEquals(Integer.MIN_VALUE, alive.m_data_1);

        ProtocolCompanyUserApp.PK_SHUTDOWN shutdown = new ProtocolCompanyUserApp.PK_SHUTDOWN();
        shutdown.parsingNetBuffer(frame(new ProtocolCompanyUserApp.PK_SHUTDOWN("k1", "종료", "")), 8);
        assertEquals("k1", shutdown.m_login_key);
        assertEquals("종료", shutdown.m_msg_head);
        // An empty string survives the round trip.
        assertEquals("", shutdown.m_msg_body);

        byte[] body = new byte[128];
        int[] w = {0};
        // The long has its top and bottom bits set, so a byte lost at either end fails the check.
        TsUtil.setByteWithLong(body, w, 0x8000000000000001L);            // job_id
        // Ten ints follow; only i == 1, job_type, is 201, so shop_id, the tenth, is -9.
        for (int i = 0; i < 10; i++) TsUtil.setByteWithInt(body, w, i == 1 ? 201 : -i);   // target, type, levels 0-4, parent, company, shop
        TsUtil.setByteWithLong(body, w, -5L);                            // data_key
        // The layout is 8 + 40 + 8 + 40 = 96 bytes, within the 128-byte buffer; data[9] is 100 +
        // 9.
        for (int i = 0; i < 10; i++) TsUtil.setByteWithInt(body, w, 100 + i);
        ProtocolCompanyUserApp.PK_JOBLOG log = new ProtocolCompanyUserApp.PK_JOBLOG();
        log.parsingNetBuffer(body, 0);
        assertEquals(0x8000000000000001L, log.job_id);
        assertEquals(201, log.job_type);
        assertEquals(-9, log.shop_id);
        assertEquals(-5L, log.data_key);
        assertEquals(109, log.data[9]);

        int[] at = {0};
        // The buffer is reused from offset 0: a 2-byte short, then the double at offset 2.
        TsUtil.setByteWithShort(body, at, (short) -1);
        TsUtil.setByteWithDouble(body, at, 37.4979);
        assertEquals(-1, TsUtil.shortFromByte(body, 0));
        // A delta of 0 demands an exact round trip of the double.
        assertEquals(37.4979, TsUtil.doubleFromByte(body, new int[]{2}), 0);
    }

    /** SocketConnection drops bytes one at a time until a header starts with the marker, then hands on whole frames. */
    @Test
    public void socketSlidesToTheStartMarker() throws Exception {
        // A 16-byte frame: an 8-byte header and two ints, so the body length is 8.
        byte[] alive = frame(new ProtocolCompanyUserApp.PK_ALIVE(132, 992));
        ProtocolCompanyUserApp.PK_LOGIN_RES res = new ProtocolCompanyUserApp.PK_LOGIN_RES();
        res.m_result_value = 1;
        byte[] login = frame(res);
        byte[] stream = new byte[5 + alive.length + login.length];
        // Byte 1 is 1D but 71 follows it, not F3; byte 4 is 1D followed by the alive frame's own
        // 1D. So the first match is at byte 5.
        System.arraycopy(new byte[]{0, 0x1D, 0x71, (byte) 0xF3, 0x1D}, 0, stream, 0, 5);   // noise, then a marker byte too early
        System.arraycopy(alive, 0, stream, 5, alive.length);
        System.arraycopy(login, 0, stream, 5 + alive.length, login.length);

        // Port 0 lets the system pick a free port, with a backlog of one, bound to localhost.
        ServerSocket server = tls().getServerSocketFactory().createServerSocket(0, 1, InetAddress.getByName("localhost"));
        // The whole stream is sent in one write. The blocking read keeps the socket open until the
        // client closes it, and the errors that closing causes are ignored.
        new Thread(() -> {
            try (Socket s = server.accept(); OutputStream out = s.getOutputStream()) {
                out.write(stream);
                out.flush();
                s.getInputStream().read();                               // until the app closes
            } catch (Exception ignored) { }
        }).start();

        // The callbacks arrive on the connection's own thread while the test thread reads the
        // list, hence a copy-on-write list.
        List<String> events = new CopyOnWriteArrayList<>();
        SocketConnection connection = new SocketConnection(new ISocketEvent() {
            public void onSocketConnectSuccess() { events.add("connected"); }
            public void onSocketConnectFail() { events.add("failed"); }
            public void onSocketDisconnected() { events.add("disconnected"); }
            public void onSocketError(String msg) { }
            public void onSocketRecvPacket(NETHEAD head, byte[] body, int length) {
                // Each packet becomes "command:first body int:body length".
                events.add(head.data_cmd + ":" + TsUtil.intFromByte(body, 0) + ":" + length);
            }
        });
        connection.makeConnection("localhost", server.getLocalPort());
        // Polls for at most 100 × 50 ms, 5 s, until three events are in.
        for (int i = 0; i < 100 && events.size() < 3; i++) Thread.sleep(50);
        connection.releaseConnection();
        server.close();
        // Only the first three events are compared, so anything reported after releaseConnection
        // does not count.
        assertEquals(List.of("connected", "7001:132:8", "1002:1:12"), events.subList(0, 3));
    }

    /** A TLS server with the stand-ins' certificate (trusted by this JVM once Device.prepare ran). */
    private static SSLContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // The path is relative to the working directory the tests run in.
        try (FileInputStream in = new FileInputStream("stubs/server/stubs.p12")) {
            keys.load(in, "stubpass".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, "stubpass".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "Conscrypt");
        // The null trust managers and random source leave those to the defaults.
        tls.init(kmf.getKeyManagers(), null, null);
        return tls;
    }

    /** Bit n is byte n/8, bit n%8 (low first), and counts only where the mask has it too; all-zero data and mask make a master with every bit. */
    @Test
    public void authorityBits() {
        // 42 zero bytes, 336 bits.
        String zero = Base64.encodeToString(new byte[42], Base64.NO_WRAP);
        byte[] data = new byte[42], mask = new byte[42];
        // Byte 4 covers bits 32 to 39; 0b0110 sets bits 33 and 34.
        data[4] = 0b0110;                                                // bits 33, 34
        mask[4] = 0b0101;                                                // bits 32, 34
        // 37 × 8 + 7 = 303, the top bit of its byte.
        data[37] = mask[37] = (byte) 0x80;                               // bit 303
        ModelAuthority auth = new ModelAuthority();
        auth.setAuthorityData(zero, zero);
        assertTrue(auth.isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST));
        assertTrue(auth.isHaveAuthority(ModelAuthority.GROUP_SYSTEM_AP));

        auth.setAuthorityData(Base64.encodeToString(data, Base64.NO_WRAP), Base64.encodeToString(mask, Base64.NO_WRAP));
        assertTrue(auth.isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE));      // 34
        assertFalse(auth.isHaveAuthority(ModelAuthority.ORDER_OBJ_EDIT));             // 33: no mask
        assertFalse(auth.isHaveAuthority(ModelAuthority.ORDER_OBJ_ADD));              // 32: no data
        assertFalse(auth.isHaveAuthority(ModelAuthority.ORDER_EXCEL_EXPORT));         // 35
        assertTrue(auth.isHaveAuthority(ModelAuthority.GROUP_SYSTEM_AP));             // 303, the sign bit of its byte

        // All-zero data with a non-zero mask is checked bit by bit, and bit 34 has no data.
        auth.setAuthorityData(zero, Base64.encodeToString(mask, Base64.NO_WRAP));
        assertFalse(auth.isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE));     // zero data alone is no master
    }
}
