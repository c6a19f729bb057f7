/*
 * Holds ten counters, one for each order state code from 0 to 9, all starting at 0.
 */
package melneren.companyuser.mobileapp.object;

public class ObjOrderCount
{
    public int state_cd_0_count;
    public int state_cd_1_count;
    public int state_cd_2_count;
    public int state_cd_3_count;
    public int state_cd_4_count;
    public int state_cd_5_count;
    public int state_cd_6_count;
    public int state_cd_7_count;
    public int state_cd_8_count;
    public int state_cd_9_count;
}
