package app.download.batch;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * OkHttp 调用取消工具类
 * 
 * <p>提供通过标识符取消 OkHttp Call 的功能。
 * 支持取消正在排队的和正在执行的调用。
 * 
 * @see OkHttpClient
 * @see Call
 */
public final class CallCancelKt {

  /**
   * 通过标识符取消 OkHttp Call
   * 
   * <p>遍历 dispatcher 中所有排队的和正在执行的调用，
   * 匹配标识符并取消匹配的调用。</p>
   * 
   * @param xiClient 要取消其调用的 OkHttp 客户端
   * @param xiIdentifier 要取消的调用的标识符（tag）
   */
  public static final void cancelByTag(OkHttpClient xiClient, String xiIdentifier) {
    // Queued calls are checked first, then running ones. Any call whose request tag equals the
    // identifier is cancelled, so several calls can be cancelled at once.
    for (Call call : xiClient.dispatcher().queuedCalls()) {
      if (Intrinsics.areEqual(call.request().tag(), xiIdentifier)) {
        call.cancel();
      }
    }
    for (Call call : xiClient.dispatcher().runningCalls()) {
      if (Intrinsics.areEqual(call.request().tag(), xiIdentifier)) {
        call.cancel();
      }
    }
  }
}
