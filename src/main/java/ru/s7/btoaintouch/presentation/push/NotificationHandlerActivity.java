/*
 * Reads a notification sent as serialized bytes in the launching intent and passes the
 * deserialized Notification to its presenter through showState. It shows no layout of its own,
 * since setupContentView is empty. The presenter comes from Koin in initViewModel, after a new
 * "NOTIFICATION_HANDLER_SCOPE" scope is created.
 */
package ru.s7.btoaintouch.presentation.push;

import ru.s7.btoaintouch.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidext.ComponentCallbacksKt;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import ui.BaseVmActivity;

import contract.RequestListViewContract;

import app.ui.extensions.SerializableKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.notifications.handler.NotificationHandlerPresenter;
import app.notifications.handler.NotificationHandlerState;

import notifications.Notification;

import androidext.ViewModelKt;


public final class NotificationHandlerActivity extends BaseVmActivity<RequestListViewContract, NotificationHandlerState> {
   /**
    * Still returned by getLayoutId, although setupContentView never inflates it.
    */
   private final int layoutId;
   public Map<Integer, View> viewCache;

   @Override
   protected int getLayoutId() {
      return this.layoutId;
   }

   // This activity shows no content of its own.
   @Override
   @SuppressLint("MissingSuperCall")
   protected void setupContentView() {
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      // The intent, its extras and the byte array may each be missing; if any one is, showState is
      // skipped without notice.
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            byte[] data = extras.getByteArray("EXTRA_NOTIFICATION_DATA");
            if (data != null) {
               // The bytes under EXTRA_NOTIFICATION_DATA are deserialized and cast to
               // Notification, so a different serialized type fails at the cast.
               this.getViewModel().showState((Notification)SerializableKt.deserialize(data));
            }
         }
      }
   }

   @Override
   protected void initViewModel() {
      // Creates a new scope here, whereas MainActivity gets an existing one.
      ComponentCallbacksKt.getKoin(this).createScope("NOTIFICATION_HANDLER_SCOPE");
      Function0<Arguments> parameters = ArgumentsKt.factory();
      RequestListViewContract viewModel = (RequestListViewContract) ViewModelKt.getViewModel(this, Reflection.getOrCreateKotlinClass(NotificationHandlerPresenter.class), null, null, null, parameters);
      setViewModel(viewModel);
   }

   public NotificationHandlerActivity() {
      this.viewCache = new LinkedHashMap<>();
      this.layoutId = R.layout.activity_notification_handler;
   }
}
