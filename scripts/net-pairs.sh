#!/bin/bash
# Runs the network validation suites (com.bravetor.net.test) on this machine: each device test in
# its own JVM and, for a pair, its remote application in another JVM started first; pairs run one
# after another (their ports overlap). Prints each class's "N passed, N failed" line and every
# failed check; the full output of each program goes to target/net-logs/.
#
# Usage: scripts/net-pairs.sh [--list] [all | peerless | pairs | NAME...]
#   NAME: a device test's name as listed by --list (e.g. TestCloseSocket3, dual.TestDualStackSocket).
# Environment: CP (class path, default target/classes), NET_TIMEOUT (seconds a program may run,
# default 150), NET_NAMESPACE=0 to run on the host's loopback instead of in a network namespace.
#
# As root, everything runs in a network namespace made here, holding the loopback interface and a
# veth pair, one end with a documentation address (198.51.100.1/24), the other with none, so that
# nothing answers there: no packet leaves the namespace. dual.TestDualStackServerSocket needs two hosts (device and remote application
# listen on the same ports): it runs in two namespaces joined by a veth pair (198.51.100.1/.2,
# 2001:db8::1/::2). Without root, the tests run on the host's loopback and that pair is skipped, as
# are TestSocketTimeout2 and TestMulticastSocket, which send to the network.
set -u
cd "$(dirname "$0")/.."
CP=${CP:-target/classes}
TIME=${NET_TIMEOUT:-150}
LOGS=target/net-logs
P=com.bravetor.net.test
NS=bravetor-net-$$
PROPS=(-Dnetif.name=lo -Dremote.machine.ip=127.0.0.1 -Dremote.machine.ipv4=127.0.0.1 -Dremote.machine.ipv6=::1
	-Dwrong.machine.ip=127.0.0.199 -Dremoteapp.timeout=60000 -Dtestsocketparallel.duration=20
	-Djava.security.manager=allow)

PEERLESS="TestCloseServerSocket TestDatagramPacket TestDatagramSocketAdditional TestDatagramSocketReuseAddress
	TestDatagramSocketSetBufferSize TestDatagramSocketTimeout TestHostNameResolution01 TestInet4AddressAdditional
	TestInetAddress TestMulticastSocket TestNetAdditionalLinux TestNetAdditionalWindows TestNetworkInterface
	TestServerSocketAdditional TestServerSocketAdditional2 TestServerSocketConsecutiveCreation TestServerSocketFactory
	TestServerSocketReuseAddress TestSocketOptionsLinger TestSocketOptionsOOBInline TestSocketOptionsSendRecvBuffer
	TestSocketOptionsSendRecvBuffer2 TestSocketPermissionOnListen TestSocketProperties TestSocketReuseAddress
	TestSocketTimeout2"
# device test (package group, or integration.group) = remote application (package remoteapp, or integration.remoteapp)
PAIRS="TestBlockingRead01= TestBrokenPipe= TestCloseSocket1= TestCloseSocket2= TestCloseSocket3= TestCloseSocket4=
	TestCloseSocket5= TestCloseSocket6= TestCloseSocket7= TestCloseSocket8= TestDatagramSocket=
	TestDatagramSocketBufferSize= TestServerSocketAcceptTimeout1= TestServerSocketAcceptTimeout2=
	TestServerSocketReadTimeout= TestServerSocketTimeout= TestSocketAdditional= TestSocketFactory=
	TestSocketInputStreamAvailable= TestSocketNormalUsage= TestSocketPermissionOnAccept= TestSocketPermissionOnConnect=
	TestSocketReadReceivedDataAfterServerCloseConnection= TestSocketTimeout= TestSocketParallel=EchoTCPServer
	integration.TestSocketReadWrite= integration.TestServerSocketAccept=
	integration.TestSocketConcurrent=TestSocketConcurrentRemote integration.TestSocketReliability01=
	dual.TestDualStackSocket=TestDualStackSocketRemote dual.TestDualStackDatagram=TestDualStackDatagramRemote
	dual.TestDualStackServerSocket=TestDualStackServerSocketRemote"

pkg() { # $1 = integration.X / dual.X / X, $2 = group or remoteapp
	case $1 in
	integration.*) echo "$P.integration.$2.${1#integration.}" ;;
	dual.*) echo "$P.$2.dual.${1#dual.}" ;;
	*) echo "$P.$2.$1" ;;
	esac
}

report() { # prints the counts and failed checks of a log
	grep -E '^(FAILED: |.*: [0-9]+ passed, [0-9]+ failed)' "$1" | sed 's/^/  /'
}

PEERS=()
NAMESPACES=()
cleanup() {
	for pid in "${PEERS[@]}"; do kill "$pid" 2>/dev/null; done
	for ns in "${NAMESPACES[@]}"; do ip netns del "$ns" 2>/dev/null; done
}
trap cleanup EXIT

# makes namespace $1 with its loopback up
make_ns() {
	ip netns add "$1" && NAMESPACES+=("$1") && ip netns exec "$1" ip link set lo up
}

IN=()
if [ "${NET_NAMESPACE:-1}" != 0 ] && [ "$(id -u)" = 0 ] && make_ns "$NS"; then
	# bvt1 has no address: what is sent to the network (bvt0) gets no answer
	ip netns exec "$NS" ip link add bvt0 type veth peer name bvt1
	ip netns exec "$NS" ip addr add 198.51.100.1/24 dev bvt0
	ip netns exec "$NS" ip link set bvt1 up
	ip netns exec "$NS" ip link set bvt0 up
	ip netns exec "$NS" ip route add 224.0.0.0/4 dev bvt0
	# connections take their local ports above the tests' fixed ports (up to 60007)
	ip netns exec "$NS" sysctl -qw net.ipv4.ip_local_port_range="61000 65535"
	IN=(ip netns exec "$NS")
else
	echo "[net-pairs] not in a network namespace: running on the host's loopback"
fi

# runs one device test, with its remote application first if $2 is set; $3/$4: namespaces and
# properties of device and remote application when they differ from the common ones
run() {
	local name=$1 device peer log=$LOGS/$1 pid=
	device=$(pkg "$name" group)
	echo "== $name"
	if [ -n "$2" ]; then
		peer=$(pkg "$2" remoteapp)
		"${PEER_IN[@]}" timeout "$TIME" java -cp "$CP" "${PROPS[@]}" "${PEER_PROPS[@]}" "$peer" >"$log.peer.log" 2>&1 &
		pid=$!
		PEERS+=("$pid")
		# the remote application is ready once it listens
		for _ in $(seq 100); do
			"${PEER_IN[@]}" ss -ltnpH 2>/dev/null | grep -q "pid=$(pgrep -P "$pid" java || echo $pid)," && break
			sleep 0.1
		done
		sleep 0.5
	fi
	"${DEVICE_IN[@]}" timeout "$TIME" java -cp "$CP" "${PROPS[@]}" "${DEVICE_PROPS[@]}" "$device" >"$log.log" 2>&1
	[ $? = 124 ] && echo "  (device stopped after $TIME s)"
	report "$log.log"
	if [ -n "$pid" ]; then
		wait "$pid"
		[ $? = 124 ] && echo "  (remote application stopped after $TIME s)"
		echo "  remote application $2:"
		report "$log.peer.log"
	fi
}

run_one() { # $1 = NAME or NAME=PEER from the lists
	local name=${1%%=*} peer=${1#*=}
	DEVICE_IN=("${IN[@]}") PEER_IN=("${IN[@]}") DEVICE_PROPS=() PEER_PROPS=()
	if [ "$1" = "$name" ]; then
		if [ ${#IN[@]} = 0 ] && { [ "$name" = TestSocketTimeout2 ] || [ "$name" = TestMulticastSocket ]; }; then
			echo "== $name: skipped (it sends to the network: needs a network namespace, so root)"
			return
		fi
		run "$name" ""
		return
	fi
	# a remote application named in the list lies in the package of its device test
	[ -z "$peer" ] && peer=$name || { [ "$name" != "${name#*.}" ] && peer=${name%%.*}.$peer; }
	if [ "$name" = dual.TestDualStackServerSocket ]; then
		if [ ${#IN[@]} = 0 ]; then
			echo "== $name: skipped (needs two network namespaces, so root)"
			return
		fi
		make_ns "$NS-d" && make_ns "$NS-r" || return
		ip link add bvt-dev netns "$NS-d" type veth peer name bvt-remote netns "$NS-r"
		local side
		for side in d:dev:1 r:remote:2; do
			IFS=: read -r ns dev n <<<"$side"
			ip netns exec "$NS-$ns" ip addr add "198.51.100.$n/24" dev "bvt-$dev"
			ip netns exec "$NS-$ns" ip addr add "2001:db8::$n/64" dev "bvt-$dev" nodad
			ip netns exec "$NS-$ns" ip link set "bvt-$dev" up
		done
		DEVICE_IN=(ip netns exec "$NS-d") PEER_IN=(ip netns exec "$NS-r")
		DEVICE_PROPS=(-Dnetif.name=bvt-dev -Dremote.machine.ipv4=198.51.100.2 -Dremote.machine.ipv6=2001:db8::2)
		PEER_PROPS=(-Dnetif.name=bvt-remote)
	fi
	run "$name" "$peer"
}

mkdir -p "$LOGS"
[ $# = 0 ] && set -- all
if [ "$1" = --list ]; then
	echo "peerless:" $PEERLESS
	echo "pairs (device=remote application):" $PAIRS
	exit 0
fi
for arg in "$@"; do
	case $arg in
	all) set -- $PEERLESS $PAIRS ;;
	peerless) set -- $PEERLESS ;;
	pairs) set -- $PAIRS ;;
	*) set -- $(printf '%s\n' $PEERLESS $PAIRS | grep -x -e "$arg" -e "$arg=.*") ;;
	esac
	[ $# = 0 ] && echo "unknown test: $arg (see --list)"
	for t in "$@"; do run_one "$t"; done
done
