/*
 * Handles two message codes for the b instance it is built with. Both cases first remove pending
 * messages with what 4 from a.i, then pass the payload to the owner. handleMessage returns false
 * in every case, so the Handler's own handleMessage still runs.
 */
package com.unionpay.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class c
  implements Handler.Callback
{
  final b a;

  c(b owner)
  {
    this.a = owner;
  }

  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
    {
      // error: arg1 carries the code, obj the text
      this.a.i.removeMessages(4);
      com.unionpay.utils.h.b("uppay", "msg error");
      int code = message.arg1;
      String str = (String)message.obj;
      b.access$6900(this.a, code, str);
      break;
    }
    case 4000:
    {
      // result delivered as a Bundle in obj
      this.a.i.removeMessages(4);
      Bundle bundle = (Bundle)message.obj;
      b.access$7200(this.a, bundle);
      break;
    }
    default:
      break;
    }
    return false;
  }
}
