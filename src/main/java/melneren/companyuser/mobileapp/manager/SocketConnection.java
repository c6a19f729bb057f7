/*
 * Keeps one TLS socket to a host, reads framed packets on a background thread, and reports
 * connection state and each packet to an ISocketEvent listener. makeConnection tears down any
 * earlier link, stores host and port, and starts a thread. That thread connects, then loops
 * reading an 8-byte header and a body of the length the header declares into reused buffers.
 * sendData writes through the same socket on the caller's thread.
 */
package melneren.companyuser.mobileapp.manager;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.event.ISocketEvent;
import melneren.companyuser.mobileapp.protocol.NETHEAD;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class SocketConnection implements Runnable{
    static final String logTag = "SocketConnection";

    public static final int NET_EVENT_CONNECT_SUCCESS = 11;
    public static final int NET_EVENT_CONNECT_FAIL = 12;
    public static final int NET_EVENT_DISCONNECT = 13;
    public static final int NET_EVENT_RECV_DATA = 21;
    public enum SOCKET_ERROR {
        NONE,
        CONNECT_SOCKET,
        CLOSE_SOCKET,
        CONNECT_numT,
        ATTEMPT_MAX,
        READ_BUF_SIZE,
        READ_SOCKETERROR,
        SEND_SOCKETERROR,
        GET_STREAM,
        THREAD_SLEEP,
        ALIVE_ERROR,
        WIFI_CHANGE,
        RECEIVE_EXCEPTION,
        NOT_HADE
    }

	String host = "";
    int port = 0;

    boolean running = false;

    volatile Thread thread;

    InputStream inputStream;
    OutputStream outputStream;
    SSLSocket socket;

    ISocketEvent eventListener = null;


	/**
	 * The listener receives this same header object and the body buffer; clearRecvData resets both
	 * as soon as the callback returns.
	 */
	private NETHEAD m_recv_head_packet = new NETHEAD();
	private int m_recv_head_length = 0;
	private int m_recv_body_length = 0;
	private byte[] m_recv_head_buffer = new byte[8];
	private byte[] m_recv_temp_buffer = new byte[8];
	private byte[] m_recv_body_buffer = new byte[4096];

    public SocketConnection(ISocketEvent _owner) {
		eventListener = _owner;
    }

    /**
     * Failures are logged, not propagated; the finally block nulls all three references, so
     * isConnected reports false afterwards even if a close threw.
     */
    private void closeSocket() {
		try {
			if (null != inputStream) inputStream.close();
			if (null != outputStream) outputStream.close();
			if (null != socket) {
				socket.close();
				throw new Exception("Socket Closed!");
			}
		} catch (Exception e) {
			Log("socketClose", e.toString());
		} finally {
			inputStream = null;
			outputStream = null;
			socket = null;
		}
    }

    private void sendError(String _class, Exception _ex, SOCKET_ERROR _error_type) {
        if(!isConnected()) {
            // network was disconnected
        }
        Log(_class, _ex.getMessage() + " Type : " + _error_type.name());
    }


    /**
     * Returns true only when the TLS session passes the default host name check and both streams
     * are obtained; any failure closes what was opened, logs it, and yields false through
     * isConnected.
     */
    private boolean socketCreate(String _Host, int _iPort) {
    	try {
    		SocketFactory factory = SSLSocketFactory.getDefault();
    		HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

			socket = (SSLSocket) factory.createSocket(_Host, _iPort);

            socket.setKeepAlive(true);
            // A read blocks at most 90 000 ms; a timeout raises SocketTimeoutException, an
            // IOException that ends run through its catch block.
            socket.setSoTimeout(90000);

            SSLSession seesion = socket.getSession();
            if (!hostnameVerifier.verify(_Host, seesion)) {
            	throw new SSLHandshakeException("Expected " + _Host + " found " + seesion.getPeerPrincipal());
            }
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();

		} catch (Exception ex) {
			closeSocket();
			sendError("socketCreate", ex, SOCKET_ERROR.CONNECT_SOCKET);
		}
		return isConnected();
	}

	private void startThread() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Clears the flag and reference without interrupting; a reader blocked in read waits until
     * closeSocket, called next in releaseConnection, makes the read fail, or until the timeout.
     */
    private void stopThread() {
        running = false;
        if(thread != null) {
            thread = null;
            Log.e(logTag, "stopThread: " );
        }
    }

	public void callbackConnectFail() {
		if (null != eventListener) {
			eventListener.onSocketConnectFail();
		}
	}

	public void callbackConnectSuccess() {
		if (null != eventListener) {
			eventListener.onSocketConnectSuccess();
		}
	}

	public void callbackDisconnected() {
		if (null != eventListener) {
			eventListener.onSocketDisconnected();
		}
	}

	public void callbackError(String _msg) {
		if (null != eventListener) {
			eventListener.onSocketError(_msg);
		}
	}

	public void callbackRecvPacket(NETHEAD _recv_head, byte[] _recv_body, int _recv_body_le) {
		if (null != eventListener) {
			eventListener.onSocketRecvPacket(_recv_head,_recv_body,_recv_body_le);
		}
	}

	public void clearRecvData() {
		m_recv_head_length = 0;
		m_recv_body_length = 0;

		Arrays.fill(m_recv_head_buffer, (byte)0);
		Arrays.fill(m_recv_body_buffer, (byte)0);

		m_recv_head_packet.init();
	}

    /**
     * releaseConnection runs first, so the old reader finds a different thread field in its loop
     * check and leaves before host and port are replaced.
     */
    public void makeConnection(String _ip, int _port) {
        releaseConnection();
        host = _ip;
        port = _port;

        startThread();
    }

	/**
	 * The one-element offset array is shared by the TsUtil calls; the command is the fourth value
	 * read, after two shorts and an int, and the trailing short is read but dropped.
	 */
	public short readCmd(byte[] _buf){
		int offset[]={0};
		TsUtil.shortFromByte(_buf, offset);
		TsUtil.shortFromByte(_buf, offset);
		TsUtil.intFromByte(_buf, offset);
		short cmd = TsUtil.shortFromByte(_buf, offset);
		TsUtil.shortFromByte(_buf, offset);
		return cmd;
	}

    /**
     * Fills exactly _read_length bytes from _buffer_offset and returns that count. It returns -1
     * when not connected, when read hits end of stream, or once an eleventh read has been made;
     * timeouts and socket errors propagate as IOException. Example: 8 bytes arriving as 3 then 5
     * return 8 after two reads.
     */
    public int receiveUntil(byte[] _read_buffer, int _buffer_offset, int _read_length) throws IOException {
        if(!isConnected()) {
            // 소켓 연결 에러
            Log("readData", "error - socket not connected!!");
            return -1;
        }
        int reads_length = 0;
        int tri_count = 0;
        int offset = _buffer_offset;
        int length_to_read = _read_length;

        while(length_to_read > 0) {
            int block = inputStream.read(_read_buffer, offset, length_to_read);

            if(block > 0) {
                length_to_read -= block;
                offset += block;
                reads_length += block;
            } else {
                Log("read", "error - Socket Error : " + block);
                return -1;
            }

            if(10 < ++tri_count) {
                Log("read", "error - getData tri time over");
                return -1;
            }
        }  // end max_tri while
        return reads_length;
    }

    public void releaseConnection() {
        stopThread();
		closeSocket();
    }

    /**
     * Callback order: a failed connect gives only onSocketConnectFail; a failed read gives only
     * onSocketDisconnected; an IOException gives onSocketConnectFail, then onSocketDisconnected;
     * leaving the loop because running was cleared or the thread was replaced gives
     * onSocketDisconnected.
     */
    @Override
    public void run() {
		int read_length = 0;

		try {
			clearRecvData();
			if(socketCreate(host, port)) {
				callbackConnectSuccess();

				// 네트워크 연결 성공 후 누락된 주문이 있는지 체크
				AppCore core = AppCore.getInstance();
				if(core != null) {
					long update_stamp = core.getDatabase().objOrderDAO().getUpdDateTime();
					core.requestMissingOrderList(update_stamp, 0L);
				}

				while(running && thread == Thread.currentThread()) {
					Thread.yield();

					// Asks only for the header bytes still missing: 8 on a fresh packet, 1 after a
					// one-byte shift.
					read_length = receiveUntil(m_recv_head_buffer, m_recv_head_length, m_recv_head_buffer.length - m_recv_head_length);

					if(read_length > 0) {
						m_recv_head_length += read_length;
					} else {
						callbackDisconnected();
						return;
					}

					m_recv_head_packet.parsingBuffer(m_recv_head_buffer, 0);
					// This resynchronises byte by byte. Example: with 8 bytes held and a wrong
					// start value, bytes 1..7 move to 0..6, the length becomes 7, and the next
					// pass reads 1 byte and parses again.
					if (-3299 != m_recv_head_packet.data_soh) {
						// 제어문자 아니면 Buffer 밀기
						m_recv_head_length--;
						System.arraycopy(m_recv_head_buffer, 1, m_recv_temp_buffer, 0, m_recv_head_length);
						System.arraycopy(m_recv_temp_buffer, 0, m_recv_head_buffer, 0, m_recv_head_length);
					} else {
						// 버퍼 사이즈가 클 경우 Short 값 변환이 수신 받을 사이즈가 음수가 나오는 경우가 있음 이를 방지하기 위해
						if (m_recv_body_buffer.length < m_recv_head_packet.data_len) {
							// Clamps the declared length to 4096, the body buffer's size, so the
							// body read cannot overrun it.
							m_recv_head_packet.data_len = (short) m_recv_body_buffer.length;
						}

						// A data_len of 0 or less makes this return 0, which is delivered as an
						// empty body.
						read_length = receiveUntil(m_recv_body_buffer, m_recv_body_length, m_recv_head_packet.data_len - m_recv_body_length);

						if (read_length >= 0) {
							m_recv_body_length += read_length;
						} else {
							callbackDisconnected();
							return;
						}

						// The listener runs on this reader thread, before the buffers are cleared
						// for the next header.
						callbackRecvPacket(m_recv_head_packet, m_recv_body_buffer, m_recv_body_length);
						clearRecvData();
					}
				} // while(running)
			} else {
				callbackConnectFail();
				return;
			}
		} catch (IOException e) {
			Log.e(logTag, "run: ", e);
			callbackConnectFail();
		}
		callbackDisconnected();
    }

    /**
     * Writes the first _send_length bytes of _buf and flushes. Returns false without writing when
     * not connected or _buf is null, and false after logging when the write throws.
     */
    public boolean sendData(byte[] _buf, int _send_length) {
        if(!isConnected()) {
            // 소켓 연결 에러
            Log("sendData", "error - socket not connected!!");
            return false;
        }

        if(null == _buf) {
            Log("send", "error - empty Buffer!");
            return false;
        }

        if (!isConnected()) {
            Log("send", "error - socket not connected!!");
            return false;
        }

        try {
            outputStream.write(_buf, 0, _send_length);
            outputStream.flush();
        } catch (Exception e) {
            sendError("send", e, SOCKET_ERROR.SEND_SOCKETERROR);
            return false;
        }
        return true;
    }

    public void Log(String fun, String msg) {
        Log.e(logTag, "Function :: " + fun +", Message = " + msg);
    }

    public boolean isConnected() {
        return null != socket && socket.isConnected();
    }


}
