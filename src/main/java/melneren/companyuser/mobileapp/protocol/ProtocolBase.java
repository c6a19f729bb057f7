/*
 * Shared packet constants: the maximum body size, the header size in bytes, and the header start
 * marker and key values.
 */
package melneren.companyuser.mobileapp.protocol;

public class ProtocolBase {
	
	public static final int MAX_BODYSIZE = 4096;
	public static final int NETHEAD_SIZE = 8;	
	public static final short NETHEAD_SOH = (short) 0xF31D;	
	public static final short NETHEAD_KEY_COMPANY_USER_APP = (short) 0xAD71;
}
