package events

import actions.Action

/** Asks the login screen to close the app. */
class CloseApp : Action
