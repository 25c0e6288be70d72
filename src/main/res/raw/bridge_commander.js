// The page side of BridgeCommander: window.bridgeCommander.call(command, args, callback) sends a
// command to the app; the app answers through window.bridgeCommander.respond(id, response).
(function () {
    if (window.bridgeCommander) { return; }
    var nextId = 1;
    var callbacks = {};
    window.bridgeCommander = {
        call: function (command, args, callback) {
            var id = String(nextId++);
            if (callback) { callbacks[id] = callback; }
            BridgeCommanderAndroid.send(JSON.stringify({
                id: id,
                command: command,
                args: args == null ? null : String(args)
            }));
        },
        respond: function (id, response) {
            var callback = callbacks[id];
            delete callbacks[id];
            if (callback) { callback(response); }
        }
    };
})();
