#!/bin/bash
# Runs the SSL validation suites (com.bravetor.ssl.test) on this machine's loopback: each device
# test in its own JVM, its remote application (package remote) in another JVM started first;
# pairs run one after another. Prints each class's "N passed, N failed" line and every failed
# check; the full output of each program goes to target/ssl-logs/ (the remote applications log
# their TLS traffic there).
#
# Usage: scripts/ssl-pairs.sh [--list] [all | pairs | loopback | NAME...]
#   NAME: a device test's name as listed by --list (e.g. TestClientAuthentication_1,
#   handshake.pki.TestHandshakePkiA, integration.TestReadBlocksClose).
# Environment: CP (class path, default target/classes), SSL_TIMEOUT (seconds a program may run,
# default 120).
set -u
cd "$(dirname "$0")/.."
CP=${CP:-target/classes}
TIME=${SSL_TIMEOUT:-120}
LOGS=target/ssl-logs
P=com.bravetor.ssl.test
PROPS=(-Dnetif.name=lo -Dremote.machine.ip=127.0.0.1 -Dlocal.machine.ip=127.0.0.1 -Dremoteapp.timeout=$((TIME * 1000)))

# device test = port on which its remote application (same name under remote) listens first
PAIRS="TestClientAuthentication_1=4036 integration.TestClientAuthentication_2=4037 TestClientAuthentication_3=4038
	TestClientAuthentication_4=4039 TestKeystoreManipulation=4430 TestPeerCloseSocketRead=3999
	TestServerNameIndication_2=4041 TestServerNameIndication_3=4042 integration.TestSSLServerSocket=12000
	integration.TestSSLServerSocketNeedClientAuthentication_1=13000 handshake.pki.TestHandshakePkiA=4100
	handshake.pki.TestHandshakePkiB=4101 handshake.pki.TestHandshakePkiC=4102 handshake.pki.TestHandshakePkiE=4104
	handshake.pki.TestHandshakePkiF=4105 handshake.pki.TestHandshakePkiG=4106 handshake.pki.TestHandshakePkiH=4107"
# device tests over openjdk.ssl.test loopback checks: no remote application
LOOPBACK="TestCloseSocket TestCloseSocketException TestLoopbackSSLSocket TestNewSocketMethods TestNoExceptionOnClose
	TestNonAutoClose TestReadZeroBytes TestRemoveMarkReset TestSSLSocketTimeoutNulls TestSetClientMode
	TestSocketCreation TestUnconnectedSocketWrongExceptions integration.TestReadBlocksClose"

report() { # prints the counts and failed checks of a log
	grep -E '^(FAILED: |.*: [0-9]+ passed, [0-9]+ failed)' "$1" | sed 's/^/  /'
}

PEER=
trap '[ -n "$PEER" ] && kill "$PEER" 2>/dev/null' EXIT

# runs device test $1, with its remote application first when $2 (its port) is set
run() {
	local name=$1 port=$2 log=$LOGS/$1
	echo "== $name"
	if [ -n "$port" ]; then
		timeout "$TIME" java -cp "$CP" "${PROPS[@]}" "$P.remote.$name" >"$log.peer.log" 2>&1 &
		PEER=$!
		# the remote application is ready once it listens (the device connects only once)
		for _ in $(seq 300); do
			ss -ltnH "sport = :$port" 2>/dev/null | grep -q . && break
			kill -0 "$PEER" 2>/dev/null || break
			sleep 0.1
		done
	fi
	timeout "$TIME" java -cp "$CP" "${PROPS[@]}" "$P.$name" >"$log.log" 2>&1
	[ $? = 124 ] && echo "  (device stopped after $TIME s)"
	report "$log.log"
	if [ -n "$port" ]; then
		wait "$PEER"
		[ $? = 124 ] && echo "  (remote application stopped after $TIME s)"
		PEER=
	fi
}

mkdir -p "$LOGS"
[ $# = 0 ] && set -- all
if [ "$1" = --list ]; then
	echo "pairs (device=port of its remote application):" $PAIRS
	echo "loopback:" $LOOPBACK
	exit 0
fi
for arg in "$@"; do
	case $arg in
	all) set -- $PAIRS $LOOPBACK ;;
	pairs) set -- $PAIRS ;;
	loopback) set -- $LOOPBACK ;;
	*) set -- $(printf '%s\n' $PAIRS $LOOPBACK | grep -x -e "$arg" -e "$arg=.*") ;;
	esac
	[ $# = 0 ] && echo "unknown test: $arg (see --list)"
	for t in "$@"; do
		name=${t%%=*}
		run "$name" "$([ "$t" != "$name" ] && echo "${t#*=}")"
	done
done
