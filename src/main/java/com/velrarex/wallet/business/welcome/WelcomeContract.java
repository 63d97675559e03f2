/*
 * Ties together the splash's model, view and presenter. The presenter subscribes to the Model's
 * observables and answers through the View, with showSplash and then goNext. getNodes and
 * getMainNodes each take a request body, and getSplashPage takes the language code and the
 * width-to-height ratio as text.
 */
package com.velrarex.wallet.business.welcome;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.tron_base.frame.base.BaseView;
import com.velrarex.wallet.bean.node.MainNodeOutput;
import com.velrarex.wallet.bean.node.NodeOutput;
import com.velrarex.wallet.bean.user.SplashOutput;

import okhttp3.RequestBody;
import rx.Observable;

/** The splash: its backend calls, what it shows, and where it goes next. */
public interface WelcomeContract {
    interface Model extends BaseModel {
        Observable<NodeOutput> getNodes(RequestBody body);

        Observable<MainNodeOutput> getMainNodes(RequestBody body);

        Observable<SplashOutput> getSplashPage(String languageItem, String imgRatio);
    }

    interface View extends BaseView {
        void showSplash(String imageUrl, String slogan);

        void goNext();
    }

    /**
     * The abstract methods are package-private, so only classes in this package can call or
     * implement them.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void getSplashPage(String languageItem, String imgRatio);

        abstract void getNodes();
    }
}
