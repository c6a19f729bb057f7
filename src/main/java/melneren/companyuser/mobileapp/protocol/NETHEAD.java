/*
 * Builds and parses the fixed packet header of four 16-bit fields: start marker, app key, command
 * and body length. makeNetBuffer writes them from index 0 of an outgoing buffer, and parsingBuffer
 * reads them back into the public fields.
 */
package melneren.companyuser.mobileapp.protocol;

import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class NETHEAD {

	public short data_soh = 0;
	public short data_key = 0;
	public short data_cmd = 0;
	public short data_len = 0;
	
	/**
	 * Returns the offset left in _offset[0] after the four writes. The caller adds this header
	 * length to the body length to get the packet size.
	 */
	public static int makeNetBuffer(byte[] _des_buffer, short _cmd, short _body_length)
	{
		int[] _offset = new int[1];
		TsUtil.setByteWithShort(_des_buffer, _offset, (short)ProtocolBase.NETHEAD_SOH);
		TsUtil.setByteWithShort(_des_buffer, _offset, (short)ProtocolBase.NETHEAD_KEY_COMPANY_USER_APP);
		TsUtil.setByteWithShort(_des_buffer, _offset, _cmd);
		TsUtil.setByteWithShort(_des_buffer, _offset, _body_length);
		
		return _offset[0];
	}
	
    public void init() {
    	data_soh = 0;
    	data_key = 0;
    	data_cmd = 0;
    	data_len = 0;
    }
    
    /**
     * Reads at _start_offset and then +2, +4 and +6, so the buffer needs eight bytes from
     * _start_offset.
     */
    public void parsingBuffer(byte[] _src_buffer, int _start_offset) {
    	int _offset = _start_offset;
    	
    	data_soh = TsUtil.shortFromByte(_src_buffer, _offset);
    	_offset += 2;
    	data_key = TsUtil.shortFromByte(_src_buffer, _offset);
    	_offset += 2;

    	data_cmd = TsUtil.shortFromByte(_src_buffer, _offset);
    	_offset += 2;
    	data_len = TsUtil.shortFromByte(_src_buffer, _offset);
    	
    }	
}
