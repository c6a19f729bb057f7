/*
 * Base outgoing packet. Subclasses override getBodyLength to write their body, and makeNetBuffer
 * wraps that body with a header carrying the stored command.
 */
package melneren.companyuser.mobileapp.protocol;

public class PK_BASE {
	private short	m_head_cmd;
	
	public PK_BASE() {
		m_head_cmd = 0;
	}
	
	// Writes the packet body at _pos and returns its length
	protected int getBodyLength(byte[] _send_buffer, int _pos) {
		return 0;
	}
	
	public int makeNetBuffer(byte[] _send_buffer)
	{
		int _body_length = 0;
		// The body is written first, at NETHEAD_SIZE, so its length is known when the header is
		// filled in at index 0.
		_body_length += getBodyLength(_send_buffer, ProtocolBase.NETHEAD_SIZE);

		int _length = _body_length;
		_length += NETHEAD.makeNetBuffer(_send_buffer, m_head_cmd, (short)_body_length);
		
		return _length;		
	}

	public short getHeadCmd() {
		return m_head_cmd;
	}
	
	public void setHeadCmd(short _head_cmd) {
		m_head_cmd = _head_cmd;
	}
}
