/*
 * Debug screen with four buttons that exercise the local address table and a node connection, with
 * one click handler routing each tap to a read, insert, update or socket-timing routine. The
 * database routines run on the calling UI thread through the AddressController singleton. They
 * report rows only to the log and show a toast pointing there. The socket routine is handed to the
 * shared thread pool so the blocking connect stays off the screen's thread.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.tron_base.frame.utils.ThreadPoolManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.bean.AddressDao;
import com.velrarex.wallet.utils.ToastUtil;

import java.net.Socket;
import java.util.List;

import org.velrarex.net.SpAPI;

public class SqliteDataActivity extends BaseActivity<EmptyPresenter, EmptyModel> {


  /**
   * These fields are filled in by SqliteDataActivity_ViewBinding when the screen binds; the click
   * handler tells the buttons apart by id, not through these references.
   */
  @BindView(R.id.read_data)
  TextView tvReadData;
  @BindView(R.id.insert_data)
  TextView tvInsertData;
  @BindView(R.id.change_data)
  TextView tvChangeData;
  @BindView(R.id.socket_test)
  TextView socketTest;


  @Override
  protected void processData() {
  }

  @Override
  protected void setLayout() {
    setView(R.layout.activity_sqlite_data, 1);
    setHeaderBar("Sqlite数据读写");
  }

  /**
   * One handler serves all four ids; an id listed here without a matching case below would be
   * clicked with no effect.
   */
  @OnClick({R.id.change_data, R.id.insert_data, R.id.read_data,R.id.socket_test})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.change_data:
        changeData();
        break;
      case R.id.socket_test:
        threadSocket();
        break;
      case R.id.insert_data:
        insertData();
        break;
      case R.id.read_data:
        readData();
        break;
    }
  }

  public void threadSocket(){
    // Any exception is caught inside the task, so a failure on the pool thread is printed rather
    // than escaping the worker.
    ThreadPoolManager.newInstance().addExecuteTask(() -> {
      try {
        socket();
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }


  // Measures how long opening a connection to the node of the settings (host:port) takes
  public void socket(){
    LogUtils.i("dana","startNode address:     isFullNode:  ");
    long start = System.currentTimeMillis();
    try {
      // getIP() must be in "host:port" form; a value without a colon makes node[1] throw, and a
      // non-numeric port throws in parseInt. Both land in the catch, which logs the exception
      // instead of a time.
      String[] node = SpAPI.THIS.getIP().split(":");
      Socket socket = new Socket(node[0], Integer.parseInt(node[1]));
      socket.isConnected();
      // end is read right after the Socket constructor returns, because the constructor performs
      // the blocking connect; start 1000 and end 1042 log a runtime of 42 ms.
      long end = System.currentTimeMillis();
      socket.close();
      LogUtils.i("dana", "test node runtime : "+(end-start));
    } catch (Exception e) {
      LogUtils.i("dana", "test node runtime : "+e.toString());
    }
  }
  public void readData() {
    List<AddressDao> listCache =
        AddressController.getInstance(SqliteDataActivity.this).searchAll();
    ToastUtil.getInstance().show(SqliteDataActivity.this, "operation finished. read logs.");
    // Each row is logged as id, name, address and description separated by spaces; an empty table
    // logs nothing, though the toast above has already shown.
    for (int i = 0; i < listCache.size(); i++) {
      AddressDao bean = listCache.get(i);
      LogUtils.d("dana", "the address is " + bean.getId() + " " + bean.getName() + " " + bean
          .getAddress() + " " + bean.getDescription());
    }
  }

  public void insertData() {
    // The current millisecond time becomes both address and description, so each tap inserts a row
    // with fresh values, e.g. time 12345 gives address "12345".
    long time = System.currentTimeMillis();
    AddressDao addressBean = new AddressDao();
    addressBean.name = "morgan";
    addressBean.address = time + "";
    addressBean.description = time + "";
    AddressController.getInstance(SqliteDataActivity.this).insert(addressBean);
    ToastUtil.getInstance().show(SqliteDataActivity.this, "operation finished. read logs.");
  }

  public void changeData() {

    long time = System.currentTimeMillis();
    AddressDao addressBean = new AddressDao();
    addressBean.name = "morgan";
    addressBean.address = time + "";
    addressBean.description = time + "";
    // Always targets the row with id 1 and overwrites its three text fields; the result when no
    // such row exists depends on AddressController.update.
    addressBean.setId(1L);
    AddressController.getInstance(SqliteDataActivity.this).update(addressBean);
    ToastUtil.getInstance().show(SqliteDataActivity.this, "operation finished. read logs.");
  }

  @Override
  protected void onLeftButtonClick() {
    super.onLeftButtonClick();
    finish();
  }
}
