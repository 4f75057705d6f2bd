package ps.center.business.utils.free;

/**
 * Outcome of receiving the free trial (FreeManager.receiveFreeUser).
 */
public enum FreeReceiveStatus {
    //领取成功
    RECEIVE_SUCCESS,
    //VIP无需领取
    VIP_NOT_CAN_RECEIVE,
    //已经领取过
    FREE_RECEIVE_OVER,
    //免费试用未开启
    FREE_NOT_OPEN
}
