<html><body><h1>更多剧本</h1><p>暂无更多剧本。</p></body></html>
