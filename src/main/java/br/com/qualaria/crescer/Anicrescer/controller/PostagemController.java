/*
 * Maps the post and comment HTTP endpoints under /postagens. Each handler passes its path id,
 * pageable or validated body straight to one injected service and returns that result unchanged.
 * The class does no checks beyond bean validation, so any rule about who may post, like, delete or
 * see content lies outside it. Several routes share a path and differ only by verb: /postagens/5
 * lists, comments on or deletes depending on whether the request is GET, PUT or DELETE.
 */
package br.com.qualaria.crescer.Anicrescer.controller;

import br.com.qualaria.crescer.Anicrescer.controller.request.ComentarRequest;
import br.com.qualaria.crescer.Anicrescer.controller.request.CriarPostagemRequest;
import br.com.qualaria.crescer.Anicrescer.controller.request.EditarVisibilidadeRequest;
import br.com.qualaria.crescer.Anicrescer.controller.response.ComentarioResponse;
import br.com.qualaria.crescer.Anicrescer.controller.response.IdResponse;
import br.com.qualaria.crescer.Anicrescer.controller.response.ListarPostagensResponse;
import br.com.qualaria.crescer.Anicrescer.service.ComentarService;
import br.com.qualaria.crescer.Anicrescer.service.CriarPostagemService;
import br.com.qualaria.crescer.Anicrescer.service.CurtirComentarioService;
import br.com.qualaria.crescer.Anicrescer.service.CurtirPostagemService;
import br.com.qualaria.crescer.Anicrescer.service.DeletarComentarioService;
import br.com.qualaria.crescer.Anicrescer.service.DeletarPostagemService;
import br.com.qualaria.crescer.Anicrescer.service.EditarVisibilidadePostService;
import br.com.qualaria.crescer.Anicrescer.service.ListarComentariosService;
import br.com.qualaria.crescer.Anicrescer.service.ListarDashboardService;
import br.com.qualaria.crescer.Anicrescer.service.ListarPostagensUsuario;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/postagens")
public class PostagemController {

    @Autowired
    private CriarPostagemService criarPostagemService;

    @Autowired
    private ListarPostagensUsuario listarPostagensUsuario;

    @Autowired
    private ListarDashboardService listarDashboardService;

    @Autowired
    private ListarComentariosService listarComentariosService;

    @Autowired
    private ComentarService comentarService;

    @Autowired
    private CurtirPostagemService curtirPostagemService;

    @Autowired
    private CurtirComentarioService curtirComentarioService;

    @Autowired
    private DeletarPostagemService deletarPostagemService;

    @Autowired
    private DeletarComentarioService deletarComentarioService;

    @Autowired
    private EditarVisibilidadePostService editarVisibilidadePostService;

    @PostMapping("/postar")
    private IdResponse criar(@Valid @RequestBody CriarPostagemRequest request) {
        return criarPostagemService.criar(request);
    }

    /**
     * Spring prefers the literal /feed mapping over this {id} pattern, so GET /postagens/feed
     * never lands here. A non-numeric id fails Long conversion before the service is called.
     */
    @GetMapping("/{id}")
    private List<ListarPostagensResponse> listar(@PathVariable Long id) {
        return listarPostagensUsuario.listar(id);
    }

    /**
     * Spring Data builds the Pageable from the page, size and sort query parameters; for example,
     * ?page=1&size=10 asks for the second page of ten.
     */
    @GetMapping("/feed")
    private Page<ListarPostagensResponse> listarPostagensFeed(Pageable pageable) {
        return listarDashboardService.listarPostagensFeed(pageable);
    }

    @GetMapping("/comentarios/{id}")
    private List<ComentarioResponse> listarComentarios(@PathVariable Long id) {
        return listarComentariosService.listarComentarios(id);
    }

    /**
     * Commenting reuses the /{id} path with PUT, so a request sent with the wrong verb reaches
     * listing or deletion instead of failing.
     */
    @PutMapping("/{id}")
    private void comentar(@PathVariable Long id, @Valid @RequestBody ComentarRequest request) {
        comentarService.comentar(id, request);
    }

    /**
     * Liking and unliking a post share one service and differ only in the method called. The
     * comment variants add a /comentario segment, so their ids never match these routes.
     */
    @PutMapping("/curtir/{id}")
    private void curtirPostagem(@PathVariable Long id) {
        curtirPostagemService.curtir(id);
    }

    @PutMapping("/descurtir/{id}")
    private void descurtirPostagem(@PathVariable Long id) {
        curtirPostagemService.descurtir(id);
    }

    @PutMapping("/curtir/comentario/{id}")
    private void curtirComentario(@PathVariable Long id) {
        curtirComentarioService.curtir(id);
    }

    @PutMapping("/descurtir/comentario/{id}")
    private void descurtirComentario(@PathVariable Long id) {
        curtirComentarioService.descurtir(id);
    }

    /**
     * DELETE /{id} and DELETE /comentario/{id} have different segment counts, so a comment id is
     * never taken as a post id.
     */
    @DeleteMapping("/{id}")
    private void deletarPostagem(@PathVariable Long id) {
        deletarPostagemService.deletar(id);
    }

    @DeleteMapping("/comentario/{id}")
    private void deletarComentario(@PathVariable Long id) {
        deletarComentarioService.deletar(id);
    }

    /**
     * A visibilidade that names no VisibilidadePosts constant fails JSON conversion, and a missing
     * one fails validation; both happen before the service runs.
     */
    @PutMapping("/editar/{id}")
    private void editarVisibilidadePost(@PathVariable Long id, @Valid @RequestBody EditarVisibilidadeRequest request) {
        editarVisibilidadePostService.editar(id, request);
    }

}
