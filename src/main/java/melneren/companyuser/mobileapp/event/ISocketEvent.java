/*
 * Callbacks a socket connection reports to its owner: connect result, disconnect, error text, and
 * each received header with its body bytes.
 */
package melneren.companyuser.mobileapp.event;

import melneren.companyuser.mobileapp.protocol.NETHEAD;

public interface ISocketEvent {
	public void onSocketConnectSuccess();

	public void onSocketConnectFail();

	public void onSocketDisconnected();

	public void onSocketRecvPacket(NETHEAD _recv_head, byte[] _recv_body, int _recv_body_length);

	public void onSocketError(String _msg);
}
