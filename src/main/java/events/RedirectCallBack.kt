package events

import actions.Action

/** Asks the login screen to show the sign-in error dialog (retry or back). */
class RedirectCallBack : Action
