<!DOCTYPE html>
<html>
<head>
<meta charset="utf-8">
<title>Assist</title>
</head>
<body>
<h1>Assist</h1>
<p id="status">connecting</p>
<form id="subscribe">
<input id="key" placeholder="key, e.g. audioPack or auxConfig:0">
<input id="filter" placeholder="path filter, e.g. CH1">
<button>snapshot</button>
<button type="button" id="deregister">deregister</button>
</form>
<form id="command">
<textarea id="json" rows="3" cols="80">{"cmd":"send","key":"memoryRequest","data":{"type":"ALL_SHOWS"}}</textarea>
<button>send</button>
</form>
<form id="upload">
<input type="file" id="file">
<label><input type="checkbox" id="isShow"> show backup</label>
<button>upload</button>
</form>
<p><a href="/export-desk">export desk package</a> <a href="/export-show">export show</a></p>
<ol id="messages"></ol>
</body>
</html>
