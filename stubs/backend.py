# Stand-in for the app's PHP backend (the API under /mobileapi/), for runs and tests on this machine.
# Run: python3 stubs/backend.py [PORT]  (default 18080, binds 127.0.0.1)
# It is the HTTP proxy the app's JVM is pointed at: it routes by path and ignores the host, answers
# CONNECT with TLS (stubs/cert.pem, stubs/key.pem), computes every answer from stubs/data.json and keeps
# what is posted in memory until it stops.
import json, os, re, ssl, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
DATA.update(purchases=[], price_requests=[], enquiries=[])
LOCK = threading.Lock()

POPULAR = ['sno', 'productid', 'name', 'description', 'long_description', 'simple-amount', 'showroom-amount',
           'image1', 'image2', 'image3', 'image4', 'video-specification', 'video-360view', 'maxpower', 'milege',
           'brake_type', 'engine', 'fuelcapacity', 'battery_type', 'speed']
LAUNCH = ['sno', 'productid', 'name', 'description', 'long_description', 'maxpower', 'milege', 'brake_type',
          'engine', 'fuelcapacity', 'battery_type', 'speed', 'image1', 'image2', 'image3', 'image4']
LISTED = ['sno', 'productid', 'name', 'description', 'long_description', 'contact',
          'image1', 'image2', 'image3', 'image4', 'address']
USED = ['sno', 'owner_name', 'product_name', 'city', 'type', 'rate', 'address', 'contact', 'email', 'brand',
        'model', 'image1', 'image2', 'image3', 'image4', 'Manufacturing_Date', 'request_id']


def pick(rec, keys, **extra):
    out = {k: rec.get(k) for k in keys}
    out.update(extra)
    return out


def same(a, b):
    return (a or '').strip().lower() == (b or '').strip().lower()


def find(table, key, value):
    return next((r for r in DATA[table] if r.get(key) == value), None)


def vehicles(typ=''):
    return [v for v in DATA['vehicles'] if not typ or same(v['type'], typ)]


# Each route takes the request's parameters and returns a list (sent as {"result": [...]}) or a str (plain text).

def all_application(p):
    return [pick(b, ['image', 'url']) for b in DATA['banners']]


def old(p):
    return [pick(u, USED) for u in DATA['used']]


def old_form(p):
    used = find('used', 'sno', p.get('sno'))
    if used is None:
        return 'No vehicle found for this request'
    with LOCK:
        DATA['price_requests'].append({k: p.get(k, '') for k in ('name', 'city', 'phone', 'userid', 'request_id', 'sno')})
    return 'Thank you %s, your price request for %s is sent' % (p['name'], used['product_name'])


def all_news(p):
    return [pick(n, ['sno', 'name', 'image', 'description', 'date']) for n in DATA['news']]


def news_detail(p):
    return [n for n in all_news(p) if n['sno'] == p.get('sno')]


def popular_index(p):
    return [pick(v, POPULAR, vehicle_type=v['type']) for v in vehicles()]


def launch(p):
    return [pick(v, LAUNCH, amount=v['simple-amount'], type=v['type']) for v in vehicles(p.get('type', ''))]


def upcoming(typ):
    return lambda p: [pick(u, ['sno', 'name', 'image1']) for u in DATA['upcoming'] if same(u['type'], typ)]


def vehicle_list(p):
    brand, model = p.get('brand', ''), p.get('model', '').strip().lower()
    return [pick(v, LISTED, amount=v['simple-amount']) for v in vehicles(p.get('type', ''))
            if (not brand or same(v['brand'], brand)) and model in v['name'].lower()]


def vehicle(p):
    v = find('vehicles', 'productid', p.get('productid'))
    if v is None:
        return []
    price = v['showroom-amount']
    room = find('showrooms', 'sno', p.get('sid'))
    if room is not None:
        price = room['prices'].get(v['productid'], price)
    with LOCK:
        bought = any(b['userid'] == p.get('userid') and b['productid'] == v['productid'] for b in DATA['purchases'])
    return [pick(v, POPULAR, vehicle_type=v['type'], colours=v['colours'], **{'showroom-amount': price,
                                                                             'user_products': '1' if bought else '0'})]


def purchase(p):
    user = find('users', 'userid', p.get('userid'))
    v = find('vehicles', 'productid', p.get('vehcile_id'))
    if user is None:
        return 'User not found'
    if v is None:
        return 'Vehicle not found'
    with LOCK:
        DATA['purchases'].append({'userid': user['userid'], 'productid': v['productid'], 'showroomid': p.get('showroomid', ''),
                                  'request_by': p.get('request_by', ''), 'type': p.get('vehcile_type', '')})
    return 'Purchase request for %s is sent' % v['name']


def review(p):
    if find('users', 'userid', p.get('userid')) is None:
        return 'User not found'
    if find('vehicles', 'productid', p.get('vehcile_id')) is None:
        return 'Vehicle not found'
    with LOCK:
        DATA['reviews'].append({'productid': p['vehcile_id'], 'userid': p['userid'],
                                'review': p.get('review', ''), 'rating': p.get('rating', '0')})
    return 'Review saved'


def read_review(p):
    with LOCK:
        mine = [r for r in DATA['reviews'] if r['productid'] == p.get('productid')]
    return [{'name': find('users', 'userid', r['userid'])['name'], 'review': r['review'], 'rating': r['rating']} for r in mine]


def login(p):
    return [pick(u, ['userid', 'name', 'phone', 'email', 'city', 'state']) for u in DATA['users']
            if u['phone'] == p.get('phone', '').strip() and u['password'] == p.get('password')]


def brand(p):
    typ = p.get('type', '')
    return [pick(b, ['sno', 'name']) for b in DATA['brands'] if not typ or same(b['type'], typ)]


def model(p):
    b = next((b for b in DATA['brands'] if same(b['name'], p.get('brand')) or b['sno'] == p.get('brand')), None)
    return [pick(m, ['sno', 'name']) for m in DATA['models'] if b is not None and m['brand'] == b['sno']]


def enquiry(p):
    service, name = p.get('service', '').strip(), p.get('name', '').strip()
    if not service:
        return 'Please choose a service for your enquiry'
    with LOCK:
        DATA['enquiries'].append({k: p.get(k, '') for k in ('service', 'name', 'phone', 'city', 'userid')})
    return 'Your %s enquiry is sent, %s' % (service, name)


def specification(typ):
    def route(p):
        v = find('vehicles', 'productid', p.get('productid'))
        spec = find('specs', 'productid', p.get('productid'))
        return [dict(spec, sno=v['sno'])] if v and spec and same(v['type'], typ) else []
    return route


ROUTES = {'all_application.php': all_application, 'old.php': old, 'old_form.php': old_form,
          'all_news.php': all_news, 'news_detail.php': news_detail, 'popular_index.php': popular_index,
          'launch.php': launch, 'upcoming_car.php': upcoming('Car'), 'upcoming_bike.php': upcoming('Bike'),
          'vehicle_list.php': vehicle_list, 'vehicle.php': vehicle, 'purchase.php': purchase, 'review.php': review,
          'read_review.php': read_review, 'login.php': login, 'brand.php': brand, 'model.php': model,
          'enquiry.php': enquiry, 'bike_specification.php': specification('Bike'),
          'car_specification.php': specification('Car')}


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'
    timeout = 120

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def body(self):
        if 'chunked' in self.headers.get('Transfer-Encoding', '').lower():
            data = b''
            while True:
                size = int(self.rfile.readline().split(b';')[0], 16)
                data += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    return data
        return self.rfile.read(int(self.headers.get('Content-Length') or 0))

    def serve(self):
        url = urlsplit(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        form = self.body().decode('utf-8')
        if self.command == 'POST':
            params.update({k: v[0] for k, v in parse_qs(form, keep_blank_values=True).items()})
        image = re.fullmatch(r'/mobileapi/images/([\w-]+\.png)', url.path)
        name = url.path[len('/mobileapi/'):] if url.path.startswith('/mobileapi/') else None
        if image and os.path.isfile(os.path.join(HERE, 'images', image.group(1))):
            with open(os.path.join(HERE, 'images', image.group(1)), 'rb') as f:
                return self.send(200, f.read(), 'image/png')
        if name not in ROUTES:
            return self.send(404, b'Not found: ' + url.path.encode('utf-8'), 'text/plain; charset=utf-8')
        answer = ROUTES[name](params)
        if isinstance(answer, str):
            return self.send(200, answer.encode('utf-8'), 'text/plain; charset=utf-8')
        body = json.dumps({'result': answer}, ensure_ascii=False).encode('utf-8')
        self.send(200, body, 'application/json; charset=utf-8')

    do_GET = do_POST = serve

    def do_CONNECT(self):
        # https: answer the tunnel, then speak TLS on this socket and serve the inner requests the same way
        self.send_response(200, 'Connection established')
        self.end_headers()
        self.wfile.flush()
        try:
            inner = self.server.tls.wrap_socket(self.connection, server_side=True)
            Handler(inner, self.client_address, self.server)
            inner.close()
        except (ssl.SSLError, OSError) as e:
            self.log_message('TLS ended: %s', e)
        self.close_connection = True


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    server.tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    server.tls.load_cert_chain(os.path.join(HERE, 'cert.pem'), os.path.join(HERE, 'key.pem'))
    print('backend stand-in on 127.0.0.1:%d' % port, flush=True)
    server.serve_forever()
