package wei.owtyc.xiangce.entity;

/**
 * Posted on the EventBus when photos change, so the album list reloads.
 */
public class RefreshEvent {
}
