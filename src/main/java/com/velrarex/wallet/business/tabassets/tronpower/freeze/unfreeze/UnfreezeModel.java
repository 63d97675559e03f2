/*
 * Fetches one page of delegated resources for the presenter through the HttpAPI client.
 */
package com.velrarex.wallet.business.tabassets.tronpower.freeze.unfreeze;

import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.bean.freeze.DelegatedResourceOutput;
import com.velrarex.wallet.net.HttpAPI;

import rx.Observable;

public class UnfreezeModel implements UnFreezeContract.Model {

  @Override
  public Observable<DelegatedResourceOutput> getDelegatedResource(
      String src, int type, int res, int offset, int len, boolean ex) {
    // Passes every argument through unchanged and applies the RxSchedulers.io_main() transformer
    // before the presenter subscribes.
    return IRequest.getAPI(HttpAPI.class).getDelegatedResource(src, type, res, offset, len, ex).compose(RxSchedulers.io_main());
  }

}
