package melneren.companyuser.mobileapp.object;

import java.util.Arrays;

/**
 * One job log record. initObj puts every field back to 0, including all ten data slots.
 */
public class ObjJoblog
{
    public final static int ORDER_INSERT = 101;				// 오더 추가
    public final static int ORDER_UPDATE = 102;				// 오더 상태 변경

    public final static int OBJECT_CHANGE = 201;			// 객체 정보 변경

    public final static int BOARD_NOTICE_INSERT = 211;		// 게시판 추가
    public final static int BOARD_NOTICE_UPDATE = 212;		// 게시판 업데이트

    public final static int SEND_MSG_DRIVER_TO_COMPANY = 301;	// 기사->회사 메세지 전송
    public final static int SEND_MSG_COMPANY_TO_DRIVER = 302;	// 회사->기사 메세지 전송
    public final static int SEND_MSG_DRIVER_TO_SHOP = 303;	// 기사->가게 메세지 전송
    public final static int SEND_MSG_SHOP_TO_DRIVER = 304;	// 가게->기사 메세지 전송
    public final static int SEND_MSG_COMPANY_TO_SHOP = 305;	// 회사->가게 메세지 전송
    public final static int SEND_MSG_SHOP_TO_COMPANY = 306;	// 가게->회사 메세지 전송

    public final static int SHUTDOWN_CLIENT = 901;			// 클라이언트 접속 끊기
    public final static int DAILY_FINISH = 991;				// 일일 마감 처리

    public final static int SYSTEM_MSG_TO_CLIENT = 801;		// 클라이언트에게 시스템 메세지 팝업 보이기

    public long job_id	= 0;		// 잡 로그 id
    public int job_target	= 0;		// 대상 타겟 코드
    public int job_type		= 0;		// 처리 종류 코드

    public int company_level_0_id		= 0;
    public int company_level_1_id		= 0;
    public int company_level_2_id		= 0;
    public int company_level_3_id		= 0;
    public int company_level_4_id		= 0;
    public int company_parent_id		= 0;

    public int company_id = 0;
    public int shop_id = 0;

    public long data_key			= 0;		// 처리 대상 키
    /**
     * Always ten slots. copyObj copies exactly this length, so a shorter source array throws
     * IndexOutOfBoundsException.
     */
    public int data[]				= new int[ 10 ];

    /**
     * Copies values, not the array reference. This object keeps its own data array after the call.
     */
    public void copyObj( ObjJoblog _src )
    {
        job_id = _src.job_id;
        job_target = _src.job_target;
        job_type = _src.job_type;

        company_level_0_id = _src.company_level_0_id;
        company_level_1_id = _src.company_level_1_id;
        company_level_2_id = _src.company_level_2_id;
        company_level_3_id = _src.company_level_3_id;
        company_level_4_id = _src.company_level_4_id;
        company_parent_id = _src.company_parent_id;
        company_id = _src.company_id;

        shop_id = _src.shop_id;

        data_key = _src.data_key;
        System.arraycopy( _src.data, 0, data, 0, data.length );
    }

    public void initObj()
    {
        job_id = 0;
        job_target = 0;
        job_type = 0;

        company_level_0_id = 0;
        company_level_1_id = 0;
        company_level_2_id = 0;
        company_level_3_id = 0;
        company_level_4_id = 0;
        company_parent_id = 0;
        company_id = 0;

        shop_id = 0;

        data_key = 0;
        // Zeroes the array in place, so it keeps its length of ten.
        Arrays.fill( data, 0 );
    }
}
